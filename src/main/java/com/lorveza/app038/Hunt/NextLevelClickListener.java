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
	if(activity.progress.level < GameConfig.getLevelCount()) {
		// Wraps back to level 1 after the last level. For example, with 10 levels, level 10 is
		// followed by 1.
		activity.progress.level++;
	} else {
	  activity.progress.level = 1;
	}
    // start next puzzle with a sliding animation
    activity.loadPuzzle(activity.progress.level, false, GradientDrawable.Orientation.RIGHT_LEFT);
  }
}
