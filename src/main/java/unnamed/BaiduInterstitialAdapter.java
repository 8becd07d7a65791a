/*
 * Wraps a Baidu express interstitial ad as one ad source. loadAd builds the ad, attaches a
 * listener and starts the request, and showAd displays the ad once it is ready. The SDK listener
 * forwards results to the shared adListener: exposure becomes onAdShowed, click becomes
 * onAdClicked, close becomes onAdClosed, and video download success becomes onAdLoaded after any
 * bidding price is stored. Load failures and no-ad results record the error and call loadNext,
 * while a show or exposure failure goes to showFailed with code -100.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/**
 * 百度插屏广告
 */
public class BaiduInterstitialAdapter extends BaseAdLoader {

    /**
     * Created anew by each loadAd call and null until the first one, which showAd and getAdObject
     * both have to allow for.
     */
    public ExpressInterstitialAd ad;

    public BaiduInterstitialAdapter(Context context, AdSourceInfo sourceInfo, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener listener, AdStateListener adStateListener, String slotName) {
        super(context, sourceInfo, positionConfig, listener, adStateListener, slotName);
    }

    @Override
    public void loadAd() {
        // Each call replaces any earlier ad object with a fresh one, bound to the current context
        // and the ad position id held by the base class.
        ad = new ExpressInterstitialAd(context, adPositionId);
        // The listener is attached before load() is called below, so that callbacks from that
        // request reach it.
        ad.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                LogUtil.decode("");
                // Both helpers read the same adListener field, so this check keeps onAdShowed from
                // being called when no listener was given.
                if (getExposedListener(BaiduInterstitialAdapter.this) != null) {
                    getExposureListener(BaiduInterstitialAdapter.this).onAdShowed();
                }
                for (int i = 0; i < 10; i++) {

                }

            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure goes through the same showFailed path and -100 code that showAd
                // uses when the ad is not ready.
                showFailed(-100, LogUtil.decode(""));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADLoaded() {
                // Apart from logging, nothing is forwarded here; the listener learns of a loaded
                // ad in onVideoDownloadSuccess instead.
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                LogUtil.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Cache results are only logged and neither reach the listener nor change the load
            // flow.
            @Override
            public void onAdCacheFailed() {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                LogUtil.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                LogUtil.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClick() {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                LogUtil.decode("");
                // getCloseListener and getClickListener both return adListener, so this checks the
                // same listener that then receives onAdClicked.
                if (getCloseListener(BaiduInterstitialAdapter.this) != null) {
                    getClickListener(BaiduInterstitialAdapter.this).onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            @Override
            public void onAdClose() {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                LogUtil.decode("");
                // onAdClosed is skipped when no listener is set.
                AdEventListener listener = adListener;
                for (int i = 0; i < 10; i++) {
                }
                if (listener != null) {
                    AdEventListener listenerTemp = adListener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    listenerTemp.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                String brand = Build.BRAND;
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                LogUtil.decode("");
                // The error code and message are stored before loadNext is called, so the failure
                // stays recorded once loading moves on.
                recordLoadError(errorCode, message);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Calls loadNext directly, which is what onNoAd does through notifyNoAd, so both
                // failure callbacks continue the load in the same way.
                loadNext();
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            @Override
            public void onLpClosed() {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                LogUtil.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                for (int i = 0; i < 10; i++) {

                }
                LogUtil.decode("");
                recordLoadError(errorCode, message);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // notifyNoAd only calls loadNext on this adapter.
                notifyNoAd(BaiduInterstitialAdapter.this);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                String slotName = BaiduInterstitialAdapter.this.slotName;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                LogUtil.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {

                // Under bidding, parseEcpm turns the ad's ECPM level into a double price, and
                // setEcpm stores it before the listener hears onAdLoaded. The price is therefore
                // already set when the load is reported.
                if (isBidding()) {
                    BaiduInterstitialAdapter that = BaiduInterstitialAdapter.this;
                    ExpressInterstitialAd currentAd = that.ad;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    double price = that.parseEcpm(currentAd.getECPMLevel());
                    that.setEcpm(price);
                    for (int i = 0; i < 10; i++) {

                    }
                }

                AdEventListener listener = adListener;

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // onAdLoaded is sent whether or not bidding is on, but only when a listener is
                // set.
                if (listener != null) {
                    String slotName = BaiduInterstitialAdapter.this.slotName;
                    for (int i = 0; i < 10; i++) {

                    }
                    LogUtil.decode("");
                    AdEventListener listenerNew = adListener;
                    for (int i = 0; i < 10; i++) {

                    }
                    listenerNew.onAdLoaded();

                }
                for (int i = 0; i < 10; i++) {

                }
            }
        });

        // Request parameters come from the base class builder and are set before load() starts the
        // request.
        ad.setRequestParameters(requestParametersBuilder().build());
        ad.load();

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * A failure in either reflection step is thrown to the caller as a Throwable, so callers of
     * this method have to handle it.
     */
    @Override
    public Object reflectAdData() throws Throwable {
        // Reads a nested field of the loaded ad through two reflection steps.
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(ad)
                .field(LogUtil.decode(""))
                .get()).field(LogUtil.decode("")).get();
        for (int i = 0; i < 10; i++) {

        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports INTERACTION for this interstitial source.
        AdSourceType temp = AdSourceType.INTERACTION;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return temp;
    }

    @Override
    public Object getAdObject() {
        // Returns the current ad, which is null until loadAd has run.
        ExpressInterstitialAd temp = ad;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return temp;
    }

    @Override
    public void showAd(Activity activity) {
        // Shows only an ad that was created and is ready. Otherwise the failure is reported at
        // once with code -100, and show is not called.
        if (ad != null && ad.isReady()) {
            ad.show(activity);
        } else {
            showFailed(-100, LogUtil.decode(""));
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public boolean canShow() {

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Returns the adapter's adListener as it is now, which may be null.
     */
    public static AdEventListener getClickListener(BaiduInterstitialAdapter adapter) {
        AdEventListener temp = adapter.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    /**
     * Same read of adListener; onADExposed uses it as the null check before onAdShowed.
     */
    public static AdEventListener getExposedListener(BaiduInterstitialAdapter adapter) {
        AdEventListener temp = adapter.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    /**
     * Continues the load flow by calling loadNext on the given adapter; used by onNoAd.
     */
    public static void notifyNoAd(BaiduInterstitialAdapter adapter) {
        adapter.loadNext();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Same read of adListener; supplies the listener that receives onAdShowed.
     */
    public static AdEventListener getExposureListener(BaiduInterstitialAdapter adapter) {
        AdEventListener temp = adapter.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    /**
     * Same read of adListener; onAdClick uses it as the null check before onAdClicked.
     */
    public static AdEventListener getCloseListener(BaiduInterstitialAdapter adapter) {
        AdEventListener temp = adapter.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }
}
