package unnamed;

import com.velratix.fakefunction.SignalEnhancementActivity;

/** The end of SignalEnhancementActivity's animation closes it with RESULT_OK. */
public class SignalEnhancementAnimationListener extends FeatureAnimationListener {
    public SignalEnhancementAnimationListener(SignalEnhancementActivity activity) {
        super(activity);
    }
}
