package com.lorveza.app038.Hunt;

import android.view.View;

/**
 * Click listener that saves the level image to device file system.
 *
 */
final class SaveImageClickListener implements View.OnClickListener {
  /** Inner gallery instance. */
  private final PicGallery gallery;

  /**
   * Constructor that assigns outer gallery instance.
   * @param g outer instance.
   */
  SaveImageClickListener(final PicGallery g) {
    this.gallery = g;
  }
  @Override
  public void onClick(final View v) {
    // The view tag must hold the gallery position; a non-numeric tag throws NumberFormatException.
    int pos = Integer.parseInt(v.getTag().toString());

    String fn = AppUtils.saveAssetImage(this.gallery.items.get(pos).fileName,
        this.gallery);
    // saveAssetImage returns null when the save fails.
    if (fn == null) {
      PicGallery.showCenteredToast(this.gallery, this.gallery.
          getResources().getString(R.string.alertsavefail));
    } else {
      // Scanning makes the saved file show up in the media gallery. {sdcardfn} in the message is
      // replaced by the saved path.
      AppUtils.scanMediaFile(this.gallery, fn);
      String msg = this.gallery.getResources().getString(R.string.alertsavesecc).replace("{sdcardfn}", fn);
      PicGallery.showCenteredToast(this.gallery, msg);
    }
  }
}
