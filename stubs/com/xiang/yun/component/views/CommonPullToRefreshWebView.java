// Stand-in for the ad SDK's pull-to-refresh web view (com.xiang.yun, not served): a WebView in a frame
// that is refreshing from setRefreshing (which reloads the page) until onRefreshComplete.
package com.xiang.yun.component.views;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class CommonPullToRefreshWebView extends FrameLayout {
    private final WebView webView;
    private boolean refreshing;

    public CommonPullToRefreshWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
    }

    public WebView getRefreshableView() {
        return webView;
    }

    public void setRefreshing() {
        refreshing = true;
        webView.reload();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }
}
