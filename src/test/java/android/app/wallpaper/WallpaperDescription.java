package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this class of Android 16, which the SDK 35 jar the
 * tests run on lacks; this empty class lets WallpaperManager.setBitmap run there.
 */
public final class WallpaperDescription {
}
