/*
 * Steps the shared progress level back by one and restarts the puzzle with a left-to-right
 * transition, or shows an alert when already on level 1.
 */
package com.lorveza.app038.Hunt;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class PreviousPageListener implements View.OnClickListener {
	final PuzzleActivity activity;

	PreviousPageListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Level 1 is the floor here: going back never wraps to the last level.
		if (activity.progress.currentLevel > 1) {
			activity.progress.currentLevel--;
			PuzzleActivity.startLevel(activity, activity.progress.currentLevel,
					false, GradientDrawable.Orientation.LEFT_RIGHT);
		}else{
			PuzzleActivity.showToast(activity, activity.getResources().getString(
					R.string.alertisfirstnotprev));
		}
	}
}
