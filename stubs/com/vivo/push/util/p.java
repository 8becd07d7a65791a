// Stand-in for the vivo push SDK (com.vivo.push), which is not served: its log call, written to logcat.
package com.vivo.push.util;

import android.util.Log;

public final class p {
    private p() {
    }

    public static void a(String tag, String msg) {
        Log.e(tag == null ? "VivoPush" : tag, String.valueOf(msg));
    }
}
