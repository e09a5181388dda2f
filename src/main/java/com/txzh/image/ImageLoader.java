package com.txzh.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes level pictures at a reduced size for list rows.
 */
public final class ImageLoader {

  /** Keeps one pixel in six each way: a list row needs no more. */
  private static final int THUMBNAIL_SAMPLE_SIZE = 6;

  /** A downsampled decode of the picture at the asset path; null when it can't be read. */
  public static Bitmap loadThumbnail(final Context context, final String assetPath) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = THUMBNAIL_SAMPLE_SIZE;
    try {
      InputStream in = context.getAssets().open(assetPath);
      try {
        return BitmapFactory.decodeStream(in, null, options);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      return null;
    }
  }
}
