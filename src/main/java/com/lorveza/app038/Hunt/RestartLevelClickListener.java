/*
 * Restarts the current level on a fresh board with time, moves and hints zeroed, sliding it in
 * from the right as startLevel does for RIGHT_LEFT.
 */
package com.lorveza.app038.Hunt;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class RestartLevelClickListener implements View.OnClickListener {

	final PuzzleActivity activity;

	RestartLevelClickListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PuzzleActivity.startLevel(activity, activity.progress.currentLevel, false, GradientDrawable.Orientation.RIGHT_LEFT);
	}

}
