package com.lorveza.app038.Hunt;

import android.content.Intent;
import android.net.Uri;

/**
 * Click listener that shares the current level image.
 */
final class ShareClickListener implements android.view.View.OnClickListener {
  /** Inner puzzle instance. */
  private final PuzzleActivity activity;

  /**
   * Constructor that assigns outer puzzle instance.
   * @param p outer instance.
   */
  ShareClickListener(final PuzzleActivity p) {
    this.activity = p;
  }
  @Override
  public void onClick(final android.view.View v) {
    // Levels are 1-based and the list is 0-based.
    String fn = activity.levels.get(activity.progress.currentLevel - 1).fileName;

    // build share intent
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("image/jpeg");

    // add data
    share.putExtra(Intent.EXTRA_SUBJECT,
    		AppContext.getContext().getResources().getString(R.string.sharetitle).replace("{app_name}", AppContext.getContext().getResources().getString(R.string.app_name)));
    share.putExtra(Intent.EXTRA_TEXT, AppContext.getContext().getResources().getString(R.string.sharecontent).replace("{app_name}", AppContext.getContext().getResources().getString(R.string.app_name)) + ".Download:" + AppUtils.getStoreUrl());

    // attach current resource; saveAssetImage returns null when the save fails.
    String path = AppUtils.saveAssetImage(fn, AppContext.getContext());
    if (path == null) {
      PuzzleActivity.showToast(activity, activity.getResources().getString(R.string.alertsavefail));
      return;
    }
    share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));

    // launch chooser
    final Intent shareChooser = Intent.createChooser(share,
    		AppContext.getContext().getString(R.string.app_name));
    // Started from the puzzle screen, so the chooser opens in the app's task.
    activity.startActivity(shareChooser);
  }
}
