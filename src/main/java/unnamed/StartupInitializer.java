package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/** First work of the start page: the router gets the application to start routes from. */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void init(Activity activity) {
        ARouter.init(activity.getApplication());
    }
}
