package com.lorveza.app038.Hunt;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {

	final PuzzleActivity activity;

	ExitCancelListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Cancels the exit dialog, so CancelDialogListener restarts the clock; the activity keeps
		// running.
		arg0.cancel();
	}
}
