package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods; the
 * SDK 35 runtime that the tests use has none, so WallpaperManager could not be shadowed without it.
 */
public class WallpaperDescription {
}
