package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether the app's startup is paused: no activity of the app is in the foreground. */
public final class StartupState implements Application.ActivityLifecycleCallbacks {
    private static final StartupState INSTANCE = new StartupState();

    private int resumed;

    private StartupState() {
    }

    public static StartupState getInstance() {
        return INSTANCE;
    }

    /** Follows the activities of the (newly created) application. */
    public void attach(Application application) {
        resumed = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isPaused() {
        return resumed == 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
