// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (API 36) class, which the SDK 35
// jar lacks, so any use of WallpaperManager failed with NoClassDefFoundError. Nothing here calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
    /**
     * The private constructor keeps the class from being created; only its presence on the test
     * classpath matters.
     */
    private WallpaperDescription() {
    }
}
