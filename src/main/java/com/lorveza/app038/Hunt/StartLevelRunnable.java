/*
 * Starts the saved current level without the slide-out. onCreate posts it, so the board is built
 * once the UI thread runs the queued message.
 */
package com.lorveza.app038.Hunt;

import android.graphics.drawable.GradientDrawable;

final class StartLevelRunnable implements Runnable {

	final PuzzleActivity activity;

	StartLevelRunnable(PuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		PuzzleActivity.startLevel(activity, activity.progress.currentLevel, true, GradientDrawable.Orientation.RIGHT_LEFT);
	}
}
