package com.lorveza.app038.Hunt;

/**
 * Click listener that saves the current level image to device file system.
 */
final class PuzzleSaveClickListener implements android.view.View.OnClickListener {
  /** Inner puzzle instance. */
  private final PuzzleActivity activity;

  /**
   * Constructor that assigns outer puzzle instance.
   * @param p outer instance.
   */
  PuzzleSaveClickListener(final PuzzleActivity p) {
    this.activity = p;
  }
  @Override
  public void onClick(final android.view.View v) {
    // Levels are 1-based and the list is 0-based.
    String fn = activity.levels.get(activity.progress.currentLevel - 1).fileName;

    String srcf = AppUtils.saveAssetImage(fn, activity);
    // saveAssetImage returns null when the save fails.
    if (srcf == null) {
      PuzzleActivity.showToast(activity, activity.getResources().getString(R.string.alertsavefail));
    } else {
        // add to gallery and show acknowledgement
    	  AppUtils.scanMediaFile(AppContext.getContext(), srcf);
    	  // {sdcardfn} is replaced by the saved path. Scanning makes the file visible in the media
    	  // gallery.
    	  PuzzleActivity.showToast(activity, activity.getResources().getString(R.string.alertsavesecc).replace("{sdcardfn}", srcf));
    }
  }
}
