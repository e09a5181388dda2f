package com.lorveza.app038.Hunt;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class NextPageListener implements View.OnClickListener {
	final PuzzleActivity activity;

	NextPageListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Levels are numbered from 1; at the last level the else branch wraps around.
		if (activity.progress.currentLevel < GameConfig.getLevelCount()) {

			// Moving on needs the current level solved: with completedLevels = 3, level 3 may advance but
			// level 4 only shows the alert.
			if (activity.progress.currentLevel > activity.progress.completedLevels) {
				PuzzleActivity.showToast(activity, activity.getResources().getString(
						R.string.alertnotfinishnotcontinue));
			} else {
				activity.progress.currentLevel++;
				PuzzleActivity.startLevel(activity, activity.progress.currentLevel,
						false, GradientDrawable.Orientation.RIGHT_LEFT);
			}
		}else{
			// Past the last level: wrap around to the first one
			activity.progress.currentLevel = 1;
			PuzzleActivity.startLevel(activity, activity.progress.currentLevel,
					false, GradientDrawable.Orientation.RIGHT_LEFT);
		}
	}
}
