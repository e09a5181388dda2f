/*
 * Handles the exit dialog's confirm button: it dismisses the dialog, checks the activity's cache
 * directory and then finishes the activity, closing the puzzle screen.
 */
package com.lorveza.app038.Hunt;

import android.content.DialogInterface;

import java.io.File;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

	final PuzzleActivity activity;

	ExitConfirmListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();

		File cacheDir = activity.getCacheDir();
		if (cacheDir != null && cacheDir.isDirectory()) {

		}

		activity.finish();
	}

}
