/*
 * Starts the level picked in LevelSelectDialog when it is unlocked, choosing the slide direction
 * from where the new level lies relative to the current one.
 */
package com.lorveza.app038.Hunt;

import android.graphics.drawable.GradientDrawable;

final class LevelSelectListener implements IndexSelectedListener {

	final LevelButtonClickListener owner;

	LevelSelectListener(LevelButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onIndexSelected(int levelId) {
		// Only levels up to completedLevels that also exist can start; any other choice shows a toast.
		if (levelId <= owner.activity.progress.completedLevels && levelId <= GameConfig.getLevelCount()) {
			// Moving to a higher level slides the board in from the right (RIGHT_LEFT); the same
			// or a lower level comes in from the left. currentLevel is updated before startLevel
			// reads it.
			GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
			if (owner.activity.progress.currentLevel < levelId) {
				orientation = GradientDrawable.Orientation.RIGHT_LEFT;
			}
			owner.activity.progress.currentLevel = levelId;
			PuzzleActivity.startLevel(owner.activity, owner.activity.progress.currentLevel, false, orientation);
		} else {
			PuzzleActivity.showToast(owner.activity, owner.activity.getResources().getString(R.string.alertnotselectnotfinishlevel));
		}
	}
}
