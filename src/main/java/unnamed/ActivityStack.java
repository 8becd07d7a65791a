package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** The app's activities as utilcode follows them. */
public final class ActivityStack {
    /** The activity on top, or null when there is none. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
