// Stand-in for the Meizu push SDK (com.meizu.flyme.internet:push-internal), which is not served: its logger,
// written to logcat.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public final class DebugLogger {
    private DebugLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? "MzPush" : tag, String.valueOf(msg));
    }
}
