// Stand-in for CSJ's ad SDK (not served): a splash ad that can show its small "click eye" view.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void showSplashClickEyeView(ViewGroup container);
}
