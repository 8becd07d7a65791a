/*
 * Acts only on the end callback, and onAnimationEnd also runs after a cancel, so a cancelled
 * animation closes the page too. The isFinishing check keeps a page that is already closing from
 * getting its result and finish a second time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

/** Closes a feature animation page with RESULT_OK once its animation has played to the end. */
public class FeatureAnimationListener extends AnimatorListenerAdapter {
    private final Activity activity;

    public FeatureAnimationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
