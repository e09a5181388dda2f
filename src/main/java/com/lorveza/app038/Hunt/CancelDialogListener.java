/*
 * Clears the activity's paused flag when a dialog is cancelled, so TimerHandler counts seconds
 * again.
 */
package com.lorveza.app038.Hunt;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnCancelListener {

	final PuzzleActivity activity;

	CancelDialogListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface arg0) {
		activity.paused = false;
	}

}
