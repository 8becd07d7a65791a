/*
 * Caches one PackageManager feature check in a static Boolean. isSupported runs init lazily when
 * nothing is cached, and any later init call reads the feature again.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.lorvaria.base.CommonApp;

/** Whether the device can show a live wallpaper (read once by init()). */
public final class WallpaperSupport {
    private static Boolean supported;

    private WallpaperSupport() {
    }

    public static void init() {
        supported = CommonApp.getInstance().getApplication().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER);
    }

    public static boolean isSupported() {
        if (supported == null) {
            init();
        }
        return supported;
    }
}
