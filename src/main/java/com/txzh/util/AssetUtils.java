/*
 * Wraps AssetManager reads so that callers get null or an empty array instead of an IOException,
 * with each failure logged with its path. The two loadBitmap forms share one body; the shorter one
 * passes null options for a full-size decode.
 */
package com.txzh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads the app's assets.
 */
public final class AssetUtils {

  /** Decodes the picture at the asset path; null when it can't be read. */
  public static Bitmap loadBitmap(final Context context, final String assetPath) {
    return loadBitmap(context, assetPath, null);
  }

  /** Decodes the picture at the asset path with the given options; null when it can't be read. */
  public static Bitmap loadBitmap(final Context context, final String assetPath,
      final BitmapFactory.Options options) {
    try {
      InputStream in = context.getAssets().open(assetPath);
      // The inner finally closes the stream whether decoding returns or throws. A failing close is
      // also an IOException, so it turns even a decoded result into null.
      try {
        // decodeStream returns null for data it cannot decode, without throwing, so null also
        // covers a readable asset that is not a picture.
        return BitmapFactory.decodeStream(in, null, options);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      Log.e("AssetUtils", "when loading " + assetPath, e);
      return null;
    }
  }

  /** The names in the asset folder, sorted; an empty array when the folder can't be read. */
  public static String[] listAssets(final Context context, final String folder) {
    try {
      String[] names = context.getAssets().list(folder);
      // A null listing becomes an empty array, so callers can loop without a null check.
      if (names == null) {
        return new String[0];
      }
      // Sorts in place into name order, so zero-padded 01.jpg comes before 10.jpg; an unpadded
      // 9.jpg would come after 10.jpg.
      Arrays.sort(names);
      return names;
    } catch (IOException e) {
      Log.e("AssetUtils", "when listing " + folder, e);
      return new String[0];
    }
  }
}
