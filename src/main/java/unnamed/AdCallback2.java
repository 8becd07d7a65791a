package unnamed;

import com.xiang.yun.major.adcore.core.IAdListener;

/** Ad events the ad handler reports; each does nothing unless a subclass overrides it. */
public class AdCallback2 implements IAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    public void onAdReady() {
    }

    @Override
    public void onAdShowed() {
    }

    public void onAdShown() {
    }

    public void onAdShowFailed(AdErrorInfo errorInfo) {
    }

    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }
}
