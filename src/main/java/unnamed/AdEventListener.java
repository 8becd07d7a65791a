package unnamed;

import com.xiang.yun.major.adcore.core.IAdListener;

/** What an ad source reports to the app: the SDK's reports and clicks. */
public interface AdEventListener extends IAdListener {
    default void onAdClicked() {
    }

    default void onAdShowFailed(AdError error) {
    }
}
