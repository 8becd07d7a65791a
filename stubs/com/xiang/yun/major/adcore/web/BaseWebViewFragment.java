// Stand-in for the ad SDK's web page fragment (com.xiang.yun adcore, not served): loads the "url"
// argument in a pull-to-refresh web view, shows a loading view until the page has finished (then runs
// the SDK's WebViewRefreshTask) and a no-data view when the page fails; hands file choosers to XYWebActivity.
package com.xiang.yun.major.adcore.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xiang.yun.component.views.CommonPullToRefreshWebView;

import unnamed.WebViewRefreshTask;

public class BaseWebViewFragment extends Fragment {
    public boolean pageFinished;
    public boolean refreshFinished;
    public CommonPullToRefreshWebView pullToRefreshWebView;
    public FrameLayout webViewContainer;
    public View loadingView;
    public View noDataView;

    public static BaseWebViewFragment newInstance(String url) {
        BaseWebViewFragment fragment = new BaseWebViewFragment();
        Bundle args = new Bundle();
        args.putString(XYWebActivity.KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webViewContainer = new FrameLayout(root.getContext());
        webViewContainer.setVisibility(View.INVISIBLE);
        pullToRefreshWebView = new CommonPullToRefreshWebView(root.getContext());
        webViewContainer.addView(pullToRefreshWebView);
        loadingView = new ProgressBar(root.getContext());
        TextView noData = new TextView(root.getContext());
        noData.setText("Page not available");
        noData.setVisibility(View.GONE);
        noDataView = noData;
        root.addView(webViewContainer);
        root.addView(loadingView);
        root.addView(noDataView);

        WebView webView = pullToRefreshWebView.getRefreshableView();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.post(new WebViewRefreshTask(BaseWebViewFragment.this));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    hideLoadingPage();
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (!(getActivity() instanceof XYWebActivity)) {
                    return false;
                }
                ((XYWebActivity) getActivity()).oOOooOOo(callback);
                return true;
            }
        });
        webView.loadUrl(requireArguments().getString(XYWebActivity.KEY_URL, "about:blank"));
        return root;
    }

    public void hideLoadingPage() {
        loadingView.setVisibility(View.GONE);
    }

    public void hideNoDataView() {
        noDataView.setVisibility(View.GONE);
    }
}
