package com.lorveza.app038.Hunt;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the rating dialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
  /** Activity that instantiated this task. */
  private final PuzzleActivity activity;

  /**
   * Constructor.
   *
   * @param a activity that instantiated this task.
   */
  DismissDialogListener(final PuzzleActivity a) {
    this.activity = a;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    // clear dialog
    dialog.dismiss();
    // Declining records the level the same way as rating does.
    GameConfig.markRated(this.activity.progress.currentLevel);
  }

}
