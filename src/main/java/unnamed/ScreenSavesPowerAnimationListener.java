/*
 * Binds the base FeatureAnimationListener to ScreenSavesPowerActivity; all behaviour comes from
 * the base class.
 */
package unnamed;

import com.velratix.fakefunction.ScreenSavesPowerActivity;

/** The end of ScreenSavesPowerActivity's animation closes it with RESULT_OK. */
public class ScreenSavesPowerAnimationListener extends FeatureAnimationListener {
    public ScreenSavesPowerAnimationListener(ScreenSavesPowerActivity activity) {
        super(activity);
    }
}
