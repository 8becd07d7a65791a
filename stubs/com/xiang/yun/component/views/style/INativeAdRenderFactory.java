// Stand-in for the maker's ad SDK (com.xiang.yun, not served): gives the style for a native ad.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdData;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int index, Context context, ViewGroup container, NativeAdData adData);
}
