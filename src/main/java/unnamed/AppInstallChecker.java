/*
 * Asks AppUtils whether the package is installed; the Context argument is not read.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

public class AppInstallChecker {
    public static boolean isInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
