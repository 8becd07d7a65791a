package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** The CSJ splash source: its listener holds the ad container. */
public class SplashAdSource {
    public static class SplashListener {
        public ViewGroup adContainer;

        /** The click-eye callback of a splash ad shown through this listener. */
        public static class ClickEyeCallback implements SplashClickEyeManager.Callback {
            public final CSJSplashAd splashAd;
            public final SplashListener listener;
            public int animationTime = -1;

            public ClickEyeCallback(CSJSplashAd splashAd, SplashListener listener) {
                this.splashAd = splashAd;
                this.listener = listener;
            }

            public void onStartClickEyeAnimStart(int animationTime) {
                this.animationTime = animationTime;
            }
        }
    }
}
