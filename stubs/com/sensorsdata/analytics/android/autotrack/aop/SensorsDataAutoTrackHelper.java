// Stand-in for the Sensors Data SDK's click auto-track hook (not served): logs the clicked view.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        Log.d("SA.AutoTrack", "click " + (view == null ? null : view.getClass().getName() + "#" + view.getId()));
    }
}
