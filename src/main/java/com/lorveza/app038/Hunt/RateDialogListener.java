package com.lorveza.app038.Hunt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Click listener linking to the application rating app market page.
 */
final class RateDialogListener implements DialogInterface.OnClickListener {
  /** Activity that instantiated this task. */
  private final PuzzleActivity activity;

  /**
   * Constructor.
   *
   * @param a activity that instantiated this task.
   */
  RateDialogListener(final PuzzleActivity a) {
    this.activity = a;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    // clear dialog
    dialog.dismiss();

    // launch market
    try {
      // Opens this package's page in the market app. If no app handles the market URI, the
      // exception is swallowed.
      Uri uri = Uri.parse("market://details?id=" +
          this.activity.getPackageName());
      Intent i = new Intent(Intent.ACTION_VIEW, uri);
      activity.startActivity(i);
    } catch (Exception e) {
      // no market available
    }
    // Recorded whether or not the market opened, so the prompt is treated as answered for this
    // level.
    GameConfig.markRated(this.activity.progress.currentLevel);
  }
}
