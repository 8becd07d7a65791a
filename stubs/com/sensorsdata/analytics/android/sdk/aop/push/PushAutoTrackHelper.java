// Stand-in for the Sensors Data SDK's push hooks (not served): each hook logs what it saw, nothing is sent.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Each hook only logs to logcat; in the Sensors Data SDK these hooks take part in tracking
 * push-notification clicks.
 */
public class PushAutoTrackHelper {
    private static final String TAG = "SA.PushAutoTrackHelper";

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "getActivity intent " + intent);
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "getActivity pendingIntent " + pendingIntent + " for " + intent);
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand " + service.getClass().getName() + " " + intent);
    }

    public static void onNewIntent(Object activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + activity.getClass().getName() + " " + intent);
    }
}
