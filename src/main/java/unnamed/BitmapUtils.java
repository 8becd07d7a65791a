/*
 * Converts a drawable through the utilcode ImageUtils helper, passing null straight through
 * without calling it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ImageUtils;

public final class BitmapUtils {
    /** The drawable drawn into a bitmap of its size; null for null. */
    public static Bitmap toBitmap(Drawable drawable) {
        return drawable == null ? null : ImageUtils.drawable2Bitmap(drawable);
    }
}
