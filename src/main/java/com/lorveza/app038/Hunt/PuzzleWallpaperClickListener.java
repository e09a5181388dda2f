package com.lorveza.app038.Hunt;

import com.txzh.util.AssetUtils;

import java.io.IOException;

/**
 * Click listener that sets the current level image as the phone's wallpaper.
 */
final class PuzzleWallpaperClickListener implements android.view.View.OnClickListener {
  /** Inner puzzle instance. */
  private final PuzzleActivity activity;

  /**
   * Constructor that assigns outer puzzle instance.
   * @param p outer instance.
   */
  PuzzleWallpaperClickListener(final PuzzleActivity p) {
    this.activity = p;
  }
  @Override
  public void onClick(final android.view.View v) {
    try {

      // Levels are 1-based and the list is 0-based. IOException is only printed, with no alert.
      this.activity.getApplicationContext().setWallpaper(AssetUtils.loadBitmap(this.activity,
    		  this.activity.levels.get(activity.progress.currentLevel - 1).fileName));
      PuzzleActivity.showToast(activity, activity.getString(R.string.alertsetwallpapersecc));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
