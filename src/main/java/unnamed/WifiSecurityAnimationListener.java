/*
 * A FeatureAnimationListener bound to WifiSecurityActivity, with all behaviour coming from the
 * parent that receives the activity.
 */
package unnamed;

import com.velratix.fakefunction.WifiSecurityActivity;

/** The end of WifiSecurityActivity's animation closes it with RESULT_OK. */
public class WifiSecurityAnimationListener extends FeatureAnimationListener {
    public WifiSecurityAnimationListener(WifiSecurityActivity activity) {
        super(activity);
    }
}
