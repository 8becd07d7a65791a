package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;

/** Has utilcode follow the app's activities (see {@link ActivityStack}) from the given page on. */
public final class ActivityHelper {
    public static void register(Activity activity) {
        Utils.init(activity.getApplication());
    }
}
