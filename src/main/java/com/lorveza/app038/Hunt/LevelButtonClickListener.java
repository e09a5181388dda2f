/*
 * Opens the level picker when the current-level button is tapped. The dialog lists
 * GameConfig.getLevelCount() levels and hands the choice to LevelSelectListener.
 */
package com.lorveza.app038.Hunt;

import android.view.View;

final class LevelButtonClickListener implements View.OnClickListener {
	final PuzzleActivity activity;

	LevelButtonClickListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LevelSelectDialog levelAlert = new LevelSelectDialog(activity, GameConfig.getLevelCount(), new LevelSelectListener(this));
		levelAlert.setTitle(activity.getResources().getString(R.string.selectlevel));
		levelAlert.show();
	}
}
