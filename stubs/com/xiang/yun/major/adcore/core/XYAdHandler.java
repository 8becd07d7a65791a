// Stand-in for the maker's ad SDK handler (com.xiang.yun, not served; it fetches ads from the maker's
// ad networks). Loading reports loaded on the main looper; showing a loaded ad reports shown, then closed.
// No ad is fetched or drawn. A test can make loads fail with failLoads(message).
package com.xiang.yun.major.adcore.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import java.util.concurrent.atomic.AtomicBoolean;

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

    public void handleMessage(String message) {
        Log.d(getLogTag(), message);
    }
}
