package unnamed;

/** Ad events; each does nothing unless a subclass overrides it. */
public class AdCallback2 {
    public void onAdLoaded() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdReady() {
    }

    public void onAdShowed() {
    }

    public void onAdShown() {
    }

    public void onAdShowFailed(AdErrorInfo errorInfo) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }
}
