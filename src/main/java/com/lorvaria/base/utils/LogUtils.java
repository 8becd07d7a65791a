/*
 * Static wrappers over android.util.Log: d logs under the caller's tag, and e always logs under
 * "LogUtils".
 */
package com.lorvaria.base.utils;

import android.util.Log;

/** The app's log lines. */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
