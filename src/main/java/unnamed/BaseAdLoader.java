/*
 * Holds what every ad source's loader shares: the context, the source, the position config, the
 * listeners and a link to the next loader of the waterfall. Subclasses supply loading, showing and
 * the ad object. recordLoadError keeps an error that loadNext reports only when no next loader is
 * set. The price lives in ecpm, set directly or from parseEcpm.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/** One ad source's load of a position; on no ad the next source of the waterfall is loaded. */
public abstract class BaseAdLoader {
    public final Context context;
    public final AdSourceInfo sourceInfo;
    public final PositionConfigBean.PositionConfigItem positionConfig;
    public final String adPositionId;
    public final String slotName;
    public AdEventListener adListener;
    public final AdStateListener adStateListener;
    /**
     * Null at the chain's end, where loadNext reports failure instead of loading.
     */
    public BaseAdLoader nextLoader;
    /**
     * Its message goes to onAdFailed; if nothing was recorded, onAdFailed gets null.
     */
    public AdError loadError;
    public double ecpm;

    public BaseAdLoader(Context context, AdSourceInfo sourceInfo, PositionConfigBean.PositionConfigItem positionConfig,
                        AdEventListener listener, AdStateListener adStateListener, String slotName) {
        this.context = context;
        this.sourceInfo = sourceInfo;
        this.positionConfig = positionConfig;
        this.adPositionId = positionConfig.adPositionId;
        this.adListener = listener;
        this.adStateListener = adStateListener;
        this.slotName = slotName;
    }

    public abstract void loadAd();

    public abstract Object reflectAdData() throws Throwable;

    public abstract AdSourceType getAdSourceType();

    public abstract Object getAdObject();

    public abstract void showAd(Activity activity);

    public abstract boolean canShow();

    public void showFailed(int code, String message) {
        if (adListener != null) {
            adListener.onAdShowFailed(new AdError(code, message));
        }
    }

    public void recordLoadError(int code, String message) {
        loadError = new AdError(code, message);
    }

    /** Loads the next source; with none left the load failed. */
    public void loadNext() {
        // Each loader starts only its own successor, so in A→B→C the loader C runs only after B
        // has also called loadNext.
        if (nextLoader != null) {
            nextLoader.loadAd();
        } else if (adListener != null) {
            adListener.onAdFailed(loadError != null ? loadError.message : null);
        }
    }

    public boolean isBidding() {
        return positionConfig.bidding;
    }

    /** The price of an eCPM level text; 0 when it is not a number. */
    public double parseEcpm(String level) {
        // Any runtime failure gives 0, including the NullPointerException for null: "12.5" gives
        // 12.5 and "abc" gives 0.
        try {
            return Double.parseDouble(level);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public RequestParameters.Builder requestParametersBuilder() {
        // A fresh builder on every call, so settings made for one request never carry into
        // another.
        return new RequestParameters.Builder();
    }
}
