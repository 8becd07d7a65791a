// Stand-in for Baidu's ad SDK (not served): nothing is fetched or drawn. load() reports on the main
// looper what the network would: a fill (loaded, then its video cached) at the eCPM level set with
// fill(), or no ad (set with noFill()). show() of a ready ad reports it exposed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {
    private static String fillEcpm = "0";
    private static String noFillMessage;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private String ecpmLevel;
    private boolean ready;

    /**
     * The context and ad place id are dropped, so every instance fills or not by the static
     * fill()/noFill() setting, where Baidu's SDK requests an ad for this place.
     */
    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    /** Later loads fill at this eCPM level. */
    public static void fill(String ecpm) {
        fillEcpm = ecpm;
        noFillMessage = null;
    }

    /** Later loads get no ad, with this message. */
    public static void noFill(String message) {
        noFillMessage = message;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        final String ecpm = fillEcpm;
        final String noFill = noFillMessage;
        main.post(() -> {
            if (noFill != null) {
                listener.onNoAd(-1, noFill);
                return;
            }
            ecpmLevel = ecpm;
            ready = true;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void show(Activity activity) {
        ready = false;
        main.post(listener::onADExposed);
    }
}
