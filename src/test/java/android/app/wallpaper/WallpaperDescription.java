// Stand-in for the API 36 platform class android.app.wallpaper.WallpaperDescription, absent from the sdk 35
// android-all jar: Robolectric 4.18.1's ShadowWallpaperManager names it, so WallpaperManager cannot load without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
