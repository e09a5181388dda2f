/*
 * Handles the review button that the exit dialog offers on non-Samsung builds by calling
 * AppUtils.rateApp.
 */
package com.lorveza.app038.Hunt;

import android.content.DialogInterface;

final class ReviewClickListener implements DialogInterface.OnClickListener {

	final PuzzleActivity activity;

	ReviewClickListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppUtils.rateApp();
	}

}
