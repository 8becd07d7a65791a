/*
 * Sets and plays an asset animation with Lottie's default failure handling, unlike LottieHelper,
 * which logs failures.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

/** Lottie helpers. */
public final class LottieUtils {
    /** Loads the animation from the assets file and plays it. */
    public static void loadAnimation(LottieAnimationView view, String assetName) {
        view.setAnimation(assetName);
        view.playAnimation();
    }
}
