package com.lorveza.app038.Hunt;

import android.graphics.drawable.GradientDrawable;

/**
 * Click listener that starts next level.
 */
final class NextLevelClickListener implements android.view.View.OnClickListener {
  /** Inner puzzle instance. */
  private final PuzzleActivity activity;

  /**
   * Constructor that assigns outer puzzle instance.
   * @param p outer instance.
   */
  NextLevelClickListener(final PuzzleActivity p) {
    this.activity = p;
  }
  @Override
  public void onClick(final android.view.View v) {
    // load next puzzle
	if(activity.progress.currentLevel < GameConfig.getLevelCount()) {
		// Wraps back to level 1 after the last level. For example, with 10 levels, level 10 is
		// followed by 1.
		activity.progress.currentLevel++;
	} else {
	  activity.progress.currentLevel = 1;
	}
    // start next puzzle with a sliding animation
    PuzzleActivity.startLevel(activity, activity.progress.currentLevel, false, GradientDrawable.Orientation.RIGHT_LEFT);
  }
}
