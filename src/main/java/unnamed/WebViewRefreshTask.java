/*
 * Marks a web view fragment's page and refresh as finished and switches it from loading to
 * content. It stops the pull-to-refresh indicator, hides the loading and no-data views, and shows
 * the web view container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.xiang.yun.component.views.CommonPullToRefreshWebView;
import com.xiang.yun.major.adcore.web.BaseWebViewFragment;

public class WebViewRefreshTask implements Runnable {

    public final BaseWebViewFragment fragment;

    public WebViewRefreshTask(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pageFinished = true;
        fragment.refreshFinished = true;
        CommonPullToRefreshWebView pullToRefreshWebView = fragment.pullToRefreshWebView;
        // The pull-to-refresh view and the container may be null, so each is skipped when absent,
        // while both flags are still set.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
        fragment.hideLoadingPage();
        fragment.hideNoDataView();
        FrameLayout webViewContainer = fragment.webViewContainer;
        // Visibility is changed only when the container is not already visible.
        if (webViewContainer != null && webViewContainer.getVisibility() != View.VISIBLE) {
            webViewContainer.setVisibility(View.VISIBLE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
