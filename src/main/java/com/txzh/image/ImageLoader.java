/*
 * Builds a decode option and hands it to AssetUtils.loadBitmap, which does the reading, closing
 * and error handling.
 */
package com.txzh.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.txzh.util.AssetUtils;

/**
 * Decodes level pictures at a reduced size for list rows.
 */
public final class ImageLoader {

  /** Keeps one pixel in six each way: a list row needs no more. */
  private static final int THUMBNAIL_SAMPLE_SIZE = 6;

  /** A downsampled decode of the picture at the asset path; null when it can't be read. */
  public static Bitmap loadThumbnail(final Context context, final String assetPath) {
    // A fresh options object on each call, so no setting carries over from one decode to the next.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = THUMBNAIL_SAMPLE_SIZE;
    return AssetUtils.loadBitmap(context, assetPath, options);
  }
}
