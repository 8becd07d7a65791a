// Stand-in for the maker's ad SDK (com.xiang.yun, not served): a style that shows a native ad.
package com.xiang.yun.component.views.style;

import android.view.ViewGroup;

public interface INativeAdRender {
    ViewGroup getAdContainer();
}
