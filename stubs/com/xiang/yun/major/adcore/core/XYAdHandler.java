// Stand-in for the maker's ad SDK handler (com.xiang.yun, not served; it fetches ads from the maker's
// ad networks). Loading reports loaded on the main looper; showing a loaded ad reports shown, then closed.
// No ad is fetched or drawn. A test can make loads fail with failLoads(message).
// For the app's ad chain code it also keeps its chain, loader, request tasks, price results, stats and
// load records; a loader it gives back (dispatch) goes to the app's cache pool under the pool key.
package com.xiang.yun.major.adcore.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdChainNode;
import unnamed.AdPoolManager;
import unnamed.AdStats;
import unnamed.PoolKeys;
import unnamed.PriceCalculator;
import unnamed.PriceStore;

public class XYAdHandler {
    private static volatile String loadFailure;

    public final Context context;
    public final XYAdRequest request;
    /** The request parameters the app gave (its ad state listener), kept for the SDK's loaders. */
    public final Object listener;
    public IAdListener callback;
    public ViewGroup container;
    public String adSlotId;
    public boolean paused;
    public boolean finished;
    public long startTime;
    public final AtomicBoolean started = new AtomicBoolean();
    public String adType = "";
    public AdLoader loader;
    public AdChainNode chain;
    public AdChainNode parentChain;
    public IAdListener extraListener;
    public final List<Object> tasks = new ArrayList<>();
    public final List<Object> biddingHelper = new ArrayList<>();
    private final PriceStore priceStore = new PriceStore();
    private final Map<String, PriceCalculator.Result> priceResults = new HashMap<>();
    private final Map<String, AdStats> stats = new HashMap<>();
    private final Map<String, LoadRecord> loadRecords = new HashMap<>();

    /** The handler and tag of one load. */
    public static class HandlerParams {
        public final XYAdHandler handler;
        public final String tag;

        public HandlerParams(XYAdHandler handler, String tag) {
            this.handler = handler;
            this.tag = tag;
        }
    }

    /** What a load of a tag was like. */
    public static class LoadRecord {
        public String chainType;
    }

    /** Takes back loaders a chain no longer uses: they go to the cache pool. */
    public class LoaderDispatcher {
        public void dispatch(String adType, AdLoader loader) {
            loader.detach();
            ((AdPoolManager) AdPoolManager.getCachePool()).add(getPoolKey(), loader);
        }
    }

    /** The restrictions of this handler's loads. */
    public static class LoadConfig {
        public boolean restricted;

        public boolean isRestricted() {
            return restricted;
        }
    }

    public LoadConfig loadConfig;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean destroyed;

    public XYAdHandler(Context context, XYAdRequest request, Object params, IAdListener callback) {
        this.context = context;
        this.request = request;
        this.listener = params;
        this.callback = callback;
        this.adSlotId = request.getAdPositionId();
    }

    /** Makes every later load report this failure; null lets loads succeed again. */
    public static void failLoads(String message) {
        loadFailure = message;
    }

    public static Handler getMainHandler(XYAdHandler handler) {
        return handler.mainHandler;
    }

    public void load() {
        if (destroyed) {
            return;
        }
        started.set(true);
        String failure = loadFailure;
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            finished = true;
            if (failure != null) {
                loaded = false;
                if (callback != null) {
                    callback.onAdFailed(failure);
                }
            } else {
                loaded = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }
        });
    }

    /** Shows the loaded ad once: reports shown, then closed. An ad not loaded is not shown. */
    public void show(android.app.Activity activity) {
        if (destroyed || !loaded) {
            Log.w(getLogTag(), "show without a loaded ad");
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (destroyed || callback == null) {
                return;
            }
            callback.onAdShowed();
            callback.onAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getAdPositionId() {
        return request.getAdPositionId();
    }

    public String getLogTag() {
        return "XYAdHandler[" + request.getAdPositionId() + "]";
    }

    public String getAdType() { return adType; }
    public AdLoader pickLoader(boolean sort, boolean flag) { return chain != null ? chain.findLoader(sort) : null; }
    public LoaderDispatcher getLoaderDispatcher() { return new LoaderDispatcher(); }
    public synchronized AdStats getStats(String slotId) { return stats.computeIfAbsent(slotId, k -> new AdStats()); }
    public static PriceStore getPriceStore(XYAdHandler handler) { return handler.priceStore; }
    public void setPriceResult(String slotId, PriceCalculator.Result result) { priceResults.put(slotId, result); }
    public PriceCalculator.Result getResult() { return priceResults.get(adSlotId); }
    public String getPoolKey() { return PoolKeys.of(getAdPositionId()); }
    public String getAdPositionType() { return adType; }
    public String getPositionKey() { return getAdPositionId(); }
    public LoadConfig getLoadConfig() { return loadConfig; }
    public void onLoaderRemoved(String slotId, AdLoader loader) { loader.handler = null; }
    public LoadRecord getLoadRecord(String tag) { return loadRecords.computeIfAbsent(tag, k -> new LoadRecord()); }
    public List<Object> getBiddingHelper() { return biddingHelper; }
    public void createContainerView() { container = new FrameLayout(context); }
    public void addTask(Object task) { tasks.add(task); }
    public void setListener(IAdListener listener) { extraListener = listener; }
    /** Makes the handler's loader of its position, if it has none. */
    public void startRequest() { if (loader == null) { loader = new AdLoader(getAdPositionId(), 0, adType, 0); loader.handler = this; loader.slotId = adSlotId; } }
    public static AdChainNode getChain(XYAdHandler handler) { return handler.chain; }
    public static void resetState(XYAdHandler handler) { handler.priceResults.remove(handler.adSlotId); }
    public static void prepareLoad(XYAdHandler handler) { handler.startTime = System.currentTimeMillis(); }
    public static void prepareRequest(XYAdHandler handler) { handler.finished = false; }

    public void handleMessage(String message) {
        Log.d(getLogTag(), message);
    }
}
