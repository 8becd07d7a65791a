// Stand-in for the Getui push SDK (com.igexin), which is not served: its internal log call, written to logcat.
package com.igexin.c.a.c;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag == null ? "GT" : tag, String.valueOf(msg));
    }
}
