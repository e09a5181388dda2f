package com.lorveza.app038.Hunt;

/**
 * Click listener that pauses the game's current progress.
 */
final class PauseClickListener implements android.view.View.OnClickListener {
  /** Inner puzzle instance. */
  final PuzzleActivity activity;

  /**
   * Constructor that assigns outer puzzle instance.
   * @param p outer instance.
   */
  PauseClickListener(final PuzzleActivity p) {
    this.activity = p;
  }
  @Override
  public void onClick(final android.view.View v) {
    // show settings dialog
    SettingsDialog settings = new SettingsDialog(activity);
    // Cancelling the dialog clears paused again through ResumeCancelListener.
    settings.setOnCancelListener(new ResumeCancelListener(this));
    settings.show();
    activity.paused = true;

    // notify the puzzle view on samsung devices
    if (GameConfig.isSamsung() && activity.jigsawView != null) {
      // Only Samsung devices notify the puzzle view of the pause, and only once the view exists.
      activity.jigsawView.pause();
    }
  }
}
