package com.lorveza.app038.Hunt;

import android.content.DialogInterface;

/**
 * Cancel listener that gets notified when the settings dialog is
 * cancelled back into the puzzle game.
 */
final class ResumeCancelListener implements DialogInterface.OnCancelListener {
  /** Listener that opened the dialog. */
  private final PauseClickListener owner;

  /**
   * Constructor that assigns the owning listener.
   * @param c owning listener.
   */
  ResumeCancelListener(final PauseClickListener c) {
    this.owner = c;
  }
  /**
   * Runs only when the settings dialog is cancelled. That is the path that clears paused and
   * resumes the view.
   */
  @Override
  public void onCancel(final DialogInterface arg0) {
    // reset paused to false
	owner.activity.paused = false;

    // notify the puzzle view on samsung devices
    if (GameConfig.isSamsung() && owner.activity.jigsawView != null) {
    	// Mirrors the pause notification in PauseClickListener.
    	owner.activity.jigsawView.resume();
    }
  }
}
