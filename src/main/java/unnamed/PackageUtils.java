/*
 * Checks installation through blankj's AppUtils, and turns scan paths into absolute paths under
 * shared storage.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public final class PackageUtils {
    public static boolean isInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    /**
     * The absolute path of a scan path, which is kept relative to shared storage: trimmed, without a
     * trailing '/', e.g. "tencent/ad/" gives "<storage>/tencent/ad". Empty for an empty path.
     */
    public static String normalizePath(String path) {
        // Null, empty and blank paths all give "".
        if (path == null || TextUtils.isEmpty(path.trim())) {
            return "";
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String p = path.trim();
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        // A path that already starts with the storage root is kept, with only its trailing slashes
        // removed.
        if (p.startsWith(root)) {
            return p;
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        // e.g. "/a/b/" becomes "a/b" and then "<storage>/a/b"; a lone "/" strips to nothing and
        // gives "".
        return p.isEmpty() ? "" : root + "/" + p;
    }
}
