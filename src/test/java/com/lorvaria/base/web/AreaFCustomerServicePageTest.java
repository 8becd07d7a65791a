package com.lorvaria.base.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.xiang.yun.major.adcore.web.BaseWebViewFragment;
import com.xiang.yun.major.adcore.web.XYWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaFCustomerServicePageTest {

    @Test
    public void pageShowsWhenLoadedAndPicksAFileForTheChooser() {
        String url = "file:///android_asset/service.html";
        Intent intent = new Intent().putExtra(XYWebActivity.KEY_URL, url);
        OnlineCustomerServiceWebViewActivity page =
                Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class, intent).setup().get();
        BaseWebViewFragment fragment = (BaseWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        WebView webView = fragment.pullToRefreshWebView.getRefreshableView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, fragment.webViewContainer.getVisibility());

        fragment.pullToRefreshWebView.setRefreshing();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.pageFinished && fragment.refreshFinished);
        assertFalse(fragment.pullToRefreshWebView.isRefreshing());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertEquals(View.VISIBLE, fragment.webViewContainer.getVisibility());

        List<Uri[]> picked = new ArrayList<>();
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, picked::add, null));
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri file = Uri.parse("content://files/shot.png");
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(1, picked.size());
        assertArrayEquals(new Uri[]{file}, picked.get(0));
    }
}
