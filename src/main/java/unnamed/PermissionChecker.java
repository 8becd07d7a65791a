/*
 * Checks through blankj's PermissionUtils that every given permission is granted; the activity is
 * not used.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

/** Runtime-permission checks. */
public final class PermissionChecker {
    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        return PermissionUtils.isGranted(permissions);
    }
}
