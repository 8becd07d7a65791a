/*
 * Tracks the screen state with one receiver registered on the application. init registers only
 * once, and further calls are ignored until disable unregisters it and clears app. isScreenOff
 * reads a volatile flag, so any thread sees the latest broadcast.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Follows screen off/on for the lock-screen feature; disabled while the app is under review. */
public final class ScreenLockManager {
    private static Application app;
    private static volatile boolean screenOff;
    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action, which here means SCREEN_ON, sets false. Before the first broadcast
            // the flag stays false, so an already-off screen reads as on.
            screenOff = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
        }
    };

    private ScreenLockManager() {
    }

    public static synchronized void init(Application application) {
        if (app != null) {
            return;
        }
        app = application;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // The screen on/off broadcasts reach only receivers registered in code, not receivers
        // declared in the manifest.
        application.registerReceiver(RECEIVER, filter);
    }

    public static synchronized void disable() {
        if (app != null) {
            app.unregisterReceiver(RECEIVER);
            app = null;
        }
        // After the reset the screen reads as on until a new init receives a broadcast.
        screenOff = false;
    }

    public static boolean isScreenOff() {
        return screenOff;
    }
}
