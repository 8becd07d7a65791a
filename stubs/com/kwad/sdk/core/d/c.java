// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served: its debug log, written to logcat.
package com.kwad.sdk.core.d;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag == null ? "KSAdSDK" : tag, String.valueOf(msg));
    }
}
