package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** The splash "click eye": the size and animation time of the small splash view, and the splash kept for it. */
public final class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    /** Told when the click-eye animation starts. */
    public interface Callback {
    }

    public int animationTime = 300;
    public int clickEyeViewWidth;
    public int clickEyeViewHeight;
    public CSJSplashAd splashAd;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void clearSplashData() {
        splashAd = null;
    }
}
