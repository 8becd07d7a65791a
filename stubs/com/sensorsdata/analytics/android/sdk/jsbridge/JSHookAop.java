// Stand-in for the Sensors Data SDK's WebView hook (not served): logs the URL a WebView is about to load.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.util.Log;
import android.view.View;

public class JSHookAop {
    public static void loadUrl(View webView, String url) {
        Log.d("SA.JSHookAop", "loadUrl " + url);
    }
}
