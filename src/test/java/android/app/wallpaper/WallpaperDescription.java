package android.app.wallpaper;

/** Named by Robolectric's wallpaper shadow but missing from SDK 35; empty, for the tests only. */
public final class WallpaperDescription {
}
