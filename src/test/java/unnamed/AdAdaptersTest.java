/*
 * Exercises ad loading and display pieces against the Robolectric application: a position load
 * task with and without a price chain, the Baidu interstitial adapter fed through
 * ExpressInterstitialAd.fill and noFill, an award request against a MockWebServer, the fallback
 * when the ad-config request fails, the landing-page switcher, and the splash click-eye animation.
 * Most assertions read the shared events list, where callbacks write short strings. Work that
 * finishes on another thread or on the main looper is waited for with AdConfigTest.await and a
 * condition.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.IAdListener;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.xiang.yun.major.adcore.web.net.Award;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SplashAdSource.SplashListener.ClickEyeCallback;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every listener made in one test, so events from several adapters land interleaved
     * in one list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each call returns a new listener, but all of them write into the same events list.
     */
    private AdEventListener recorder() {
        return new AdEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
            @Override public void onAdShowed() { events.add("showed"); }
        };
    }

    @Test
    public void positionLoadStartsMainAndSubRequestsAndFinishesTheChain() throws Exception {
        PositionConfigBean config = new PositionConfigBean();
        config.adPosId = "100";
        PositionConfigBean sub = new PositionConfigBean();
        sub.adPosId = "101";
        // Position 100 has one multi-bid sub-position, 101; the run must cache that sub-position's
        // config under "101".
        config.multiBidPositionConfigList.add(sub);
        AdStateListener state = new AdStateListener();
        XYAdHandler handler = new XYAdHandler(app, new XYAdRequest("100"), state, null);
        AdRequest request = new AdRequest();
        request.adHandler = handler;
        request.callback = recorder();
        // The chain holds one loader whose load has already started before the task runs; the task
        // then finds it ready, and the chain reports a single "loaded".
        handler.chain = new PriceChainNode(request);
        handler.chain.appendToTail(new AdLoader("s", 1, "s", 1));
        handler.chain.headLoader.start();
        PositionListener listener = new PositionListener();
        // The result is stored for the handler's own slot, and the listener must report its source
        // key "key".
        PriceCalculator.Result result = PriceCalculator.calculate(0, null, 0, 3, "key");
        handler.setPriceResult(handler.adSlotId, result);

        new PositionLoadTask(new XYAdHandler.HandlerParams(handler, "t"), config, listener).run();
        assertTrue(handler.loader.ready);
        assertTrue(state.isStarted());
        assertSame(sub, AdCache.positionConfigs.get("101"));
        assertEquals("key", listener.sourceKey);
        assertNotNull(handler.getLoadRecord("t").chainType);
        assertEquals("the chain finished with its ready loader", "[loaded]", events.toString());

        // Without a chain the handler's own load runs on the main thread.
        XYAdHandler plain = new XYAdHandler(app, new XYAdRequest("102"), null, new IAdListener() {
            @Override public void onAdLoaded() { events.add("plain loaded"); }
        });
        // This handler has no state listener and no chain, and its load completes asynchronously,
        // so the test waits for its callback.
        new PositionLoadTask(new XYAdHandler.HandlerParams(plain, "t"), new PositionConfigBean(), listener).run();
        AdConfigTest.await(() -> events.contains("plain loaded"));
    }

    @Test
    public void baiduInterstitialLoadsWithItsPriceShowsAndFallsToTheNextSource() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.bidding = true;
        BaiduInterstitialAdapter adapter = new BaiduInterstitialAdapter(app, new AdSourceInfo(), item, recorder(), null, "feed");
        // Primes the next load to fill with the price "12.5"; with bidding switched on for the
        // item, that price shows up as the adapter's ecpm.
        ExpressInterstitialAd.fill("12.5");
        adapter.loadAd();
        AdConfigTest.await(() -> events.contains("loaded"));
        assertEquals(12.5, adapter.ecpm, 0);
        adapter.showAd(Robolectric.buildActivity(Activity.class).get());
        AdConfigTest.await(() -> events.contains("showed"));

        BaiduInterstitialAdapter next = new BaiduInterstitialAdapter(app, new AdSourceInfo(), item, recorder(), null, "feed");
        // A next loader is attached before a load with no fill. The recorder only has to see
        // "failed none", and the adapter keeps -1 as its load error code.
        adapter.nextLoader = next;
        ExpressInterstitialAd.noFill("none");
        adapter.loadAd();
        AdConfigTest.await(() -> events.contains("failed none"));
        assertEquals(-1, adapter.loadError.code);
    }

    @Test
    public void awardAnswerIsReadIntoTheBean() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":{\"coin\":5}}"));
        // The property is set only after the server has started, because the URL comes from the
        // running server. The finally block puts the closed loopback port back and stops the
        // server even when an assertion fails.
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        try {
            List<ApiResponse<Award>> got = new ArrayList<>();
            new AwardRequestTask(app).requestAward(new ApiCallback<ApiResponse<Award>>() {
                @Override public void onSuccess(ApiResponse<Award> r) { got.add(r); }
                @Override public void onFailure(String message) { }
            });
            AdConfigTest.await(() -> !got.isEmpty());
            // The coin value 5 in the reply body is read into the Award held by data.
            assertEquals(5, got.get(0).data.coin);
        } finally {
            System.setProperty("api.base.url", "http://127.0.0.1:9/");
            server.shutdown();
        }
    }

    @Test
    public void configRequestFailureFallsBackToTheConfigAtHand() throws Exception {
        // The proxy adds the name of every AdCallback method called to events, so the wait below
        // ends once the fallback calls hideLoading.
        AdCallback screen = (AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(),
                new Class<?>[]{AdCallback.class}, (p, m, a) -> events.add(m.getName()));
        unnamed.AdLoader loader = new unnamed.AdLoader();
        loader.adConfig = new PositionConfigBean();
        AdRequest request = new AdRequest();
        request.position = "200";
        VolleyErrorListener fallback = new VolleyErrorListener(loader, app, request, screen);
        // The config request's header name is hidden (empty here): okhttp refuses it, so it fails.
        new AdConfigRequestTask(new UrlProvider(), request, r -> events.add("answer"), fallback).run();
        AdConfigTest.await(() -> events.contains("hideLoading"));
        // The fallback puts the loader's current config into AdCache under its own position id and
        // records position "200" as a first position.
        assertSame(loader.adConfig, AdCache.positionConfigs.get(loader.adConfig.getAdPosId()));
        assertTrue(PositionCache.firstAdPosIds.contains("200"));
        // The runnable hands the error to the listener; the recorded "error 7" carries the code it
        // was built with.
        new ErrorDispatchRunnable(e -> events.add("error " + ((StarbabaServerError) e).code), new StarbabaServerError(7, "x")).run();
        assertTrue(events.contains("error 7"));
    }

    @Test
    public void landingSwitcherLaunchesThePathOrFails() {
        PathLauncher launcher = new PathLauncher(app);
        PathLaunchCallback callback = new PathLaunchCallback(launcher, false, "src", null);
        DebouncedSwitcher switcher = new DebouncedSwitcher(callback);
        // Once refreshed, the switcher launches its current value as the data of a started
        // activity.
        DebouncedSwitcher.setCurrentValue(switcher, "https://a.example/p");
        switcher.refresh();
        assertEquals("https://a.example/p", shadowOf(app).getNextStartedActivity().getDataString());
        // Releasing the switcher leaves 500 as the callback's result and drops its listener.
        switcher.release();
        assertEquals(500, callback.result);
        assertNull(switcher.listener);
    }

    @Test
    public void clickEyeViewMovesIntoTheFloatingContainer() {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        manager.clickEyeViewWidth = 40;
        manager.clickEyeViewHeight = 60;
        SplashAdSource.SplashListener splash = new SplashAdSource.SplashListener();
        splash.adContainer = new FrameLayout(app);
        List<Object> shown = new ArrayList<>();
        manager.splashAd = shown::add;
        ClickEyeCallback callback = new ClickEyeCallback(manager.splashAd, splash);
        FrameLayout parent = new FrameLayout(app), old = new FrameLayout(app), container = new FrameLayout(app);
        View view = new View(app);
        old.addView(view);
        // Start and end of the animation are driven by hand, with no animation running.
        SplashClickEyeAnimListener anim = new SplashClickEyeAnimListener(manager, callback, view, parent, 500, new int[]{10, 20}, 300, container);
        anim.onAnimationStart(null);
        assertEquals(manager.animationTime, callback.animationTime);
        // At the end the view has moved from its old parent into the container, and the container
        // has been added to the given parent. The asserted X translation of 510 equals the
        // argument 500 plus the first location value 10. The splash's ad container is handed to
        // the recorded splash callback, and the manager's reference is then cleared.
        anim.onAnimationEnd(null);
        assertSame(container, view.getParent());
        assertSame(parent, container.getParent());
        assertEquals(510, container.getTranslationX(), 0);
        assertSame(splash.adContainer, shown.get(0));
        assertNull(manager.splashAd);
        // The native render for type 0 uses the parent it is given as its ad container.
        assertSame(parent, ResultAdRenderFactory.INSTANCE.getNativeAdRender(0, app, parent, null).getAdContainer());
    }
}
