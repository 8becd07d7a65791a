package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The app side of a position's load: when the position's config request fails, it loads from the config it has. */
public class AdLoader {
    public PositionConfigBean adConfig;

    /** Loads from the config at hand: keeps it for the position and lets the screen stop its loading view. */
    public void loadFallback(PositionConfigBean config, Context context, AdRequest request, AdCallback callback) {
        if (config != null) {
            AdCache.put(config.getAdPosId(), config);
        }
        if (callback != null) {
            callback.hideLoading();
        }
    }
}
