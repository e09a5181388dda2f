/*
 * Shows the level's full picture in a ViewPicDialog at most three times per level; startLevel
 * resets hintCount.
 */
package com.lorveza.app038.Hunt;

import android.view.View;

import com.txzh.game.model.LevelInfo;
import com.txzh.util.AssetUtils;

final class ViewPicClickListener implements View.OnClickListener {

	final PuzzleActivity activity;

	ViewPicClickListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The counter rises before the dialog shows, so the third view reads "3/3". A fourth tap
		// only shows a toast, with {count} replaced by 3.
		if (activity.hintCount < 3) {
			activity.hintCount += 1;
			ViewPicDialog viewPicAlert = new ViewPicDialog(activity);

			LevelInfo currentLevel = activity.levels.get(activity.progress.currentLevel - 1);
			viewPicAlert.setImage(AssetUtils.loadBitmap(activity, currentLevel.fileName));
			viewPicAlert.setCount(String.valueOf(activity.hintCount) + "/3");

			viewPicAlert.show();

		} else {
			PuzzleActivity.showToast(activity, activity.getResources().getString(R.string.alertoverviewcount).replace("{count}", "3"));
		}
	}

}
