package com.lorveza.app038.Hunt;

import android.view.View;

import com.txzh.util.AssetUtils;

import java.io.IOException;

/**
 * Click listener that sets the level image as the phone's wallpaper.
 */
final class GalleryWallpaperClickListener implements View.OnClickListener {
  /** Inner gallery instance. */
  private final PicGallery gallery;

  /**
   * Constructor that assigns outer gallery instance.
   * @param g outer instance.
   */
  GalleryWallpaperClickListener(final PicGallery g) {
	  this.gallery = g;
  }
  @Override
  public void onClick(final View v) {
    try {
      // The view tag must hold the item position.
      int pos = Integer.parseInt(v.getTag().toString());

      // setWallpaper can throw IOException. On failure the trace is only printed and no alert is
      // shown.
      this.gallery.getApplicationContext().setWallpaper(AssetUtils.loadBitmap(this.gallery,
    		  this.gallery.items.get(pos).fileName));
      PicGallery.showCenteredToast(this.gallery, this.gallery.getString(R.string.alertsetwallpapersecc));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
