package unnamed;

/**
 * Honor gate of the wallpaper taps: the same check the start page makes before it asks for the wallpaper
 * on Honor.
 */
public final class BrandCompat {
    private BrandCompat() {
    }

    public static boolean isAllowed() {
        return WallpaperSupport.isSupported();
    }
}
