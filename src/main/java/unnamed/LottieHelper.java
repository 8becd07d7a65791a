package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

/** Plays a Lottie file of the app's assets; a file that cannot be read is logged, not thrown. */
public final class LottieHelper {
    public static void play(LottieAnimationView view, String assetName) {
        // Set before setAnimation, so a failure while loading the file reaches this listener
        // instead of Lottie's default handling.
        view.setFailureListener(e -> Log.w("LottieHelper", "Cannot play " + assetName, e));
        view.setAnimation(assetName);
        view.playAnimation();
    }
}
