/*
 * A single shared instance carries the needMoveToFront flag, which is raised whenever the system's
 * live-wallpaper chooser is opened. isWallpaperSet and requestSetWallpaper work on the same
 * component, named by SERVICE inside this package. getWallpaperBitmap reads the current system
 * picture on every call, and WallpaperAdDrawer paints its shapes over it.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** The app's live wallpaper: whether it is set, asking the user to set it, the picture behind it. */
public final class WallpaperHelper {
    /**
     * requestSetWallpaper preselects this component in the system chooser.
     */
    static final String SERVICE = "com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService";
    private static final WallpaperHelper INSTANCE = new WallpaperHelper();

    /** Set when the user was sent to set the wallpaper; the wallpaper then brings the app back. */
    public boolean needMoveToFront;

    public static WallpaperHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo is null for a static wallpaper, so only a live wallpaper from this
        // package counts as set.
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    /** Opens the system page to set the app's live wallpaper. */
    public static void requestSetWallpaper(Activity activity, int requestCode) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity.getPackageName(), SERVICE));
        // The flag is raised before the chooser starts, so it is already set whenever the user
        // returns from it.
        getInstance().needMoveToFront = true;
        activity.startActivityForResult(intent, requestCode);
    }

    /** The system wallpaper's picture, or null when it cannot be read. */
    public Bitmap getWallpaperBitmap() {
        Context context = AppContextProvider.getContext();
        Drawable drawable;
        try {
            // Reading the current wallpaper can throw SecurityException without the needed access,
            // and in that case the built-in default picture is used instead.
            drawable = WallpaperManager.getInstance(context).getDrawable();
        } catch (SecurityException e) {
            drawable = WallpaperManager.getInstance(context).getBuiltInDrawable();
        }
        return BitmapUtils.toBitmap(drawable);
    }
}
