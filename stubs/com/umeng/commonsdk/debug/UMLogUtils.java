// Stand-in for the Umeng common SDK (com.umeng.umsdk:common), which is not served: makeUrl turns a local
// path into a file URL (a path that is already a URL stays as it is).
package com.umeng.commonsdk.debug;

import android.net.Uri;

import java.io.File;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return Uri.fromFile(new File(path)).toString();
    }
}
