package unnamed;

import com.xiang.yun.major.adcore.core.IAdListener;

/** Ad events the ad handler reports; each does nothing unless a subclass overrides it. */
public class AdCallback2 implements IAdListener {
    public void onAdReady() {
    }

    public void onAdShown() {
    }

    public void onAdShowFailed(AdErrorInfo errorInfo) {
    }

    public void onAdClicked() {
    }

    public void onVideoFinish() {
    }
}
