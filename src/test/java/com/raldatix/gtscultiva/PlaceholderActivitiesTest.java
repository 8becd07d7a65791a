/*
 * Walks a table of activity class names, each paired with the tag its layout's root view must
 * carry. Each activity is built from its component intent, and the first child of its content view
 * must hold that tag. A new intent with action "push" is then delivered. The last log line under
 * the SA.PushAutoTrackHelper tag must name the activity and include the action. Classes are loaded
 * by name, so a missing class fails at Class.forName.
 */
package com.raldatix.gtscultiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivitiesTest {

    /**
     * Each row holds a class name relative to com.raldatix.gtscultiva and the tag expected on the
     * root of that screen's layout.
     */
    private static final String[][] SCREENS = {
        {"oreordeal.DescriptionWEarningsActivity", "jg5h"},
        {"oreordeal.DirtyNSwearActivity", "jg36"},
        {"oreordeal.FreightAEducationalActivity", "jgvm"},
        {"oreordeal.FringeFAcceptanceActivity", "jgd9"},
        {"oreordeal.SuspendQRevengefulActivity", "jgb6"},
        {"passagebarometer.AlbumGSevereActivity", "jgg4"},
        {"passagebarometer.BuffaloTFolkloreActivity", "jgk9"},
        {"passagebarometer.CondenseUTenderActivity", "jgpl"},
        {"passagebarometer.PredictionTOrganActivity", "jgwt"},
        {"passagebarometer.SealNBringActivity", "jgte"},
        {"petrolrenown.BenchIGuideActivity", "jgei"},
        {"petrolrenown.BrigadeQVenueActivity", "jgo9"},
        {"petrolrenown.HappyLElephantActivity", "jg88"},
        {"petrolrenown.InflictODisputeActivity", "jgxx"},
        {"petrolrenown.SurroundVCubeActivity", "jgih"},
    };

    @Test
    public void eachActivityShowsItsLayoutAndPassesNewIntentsToTheAnalyticsHook() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (String[] screen : SCREENS) {
            String name = "com.raldatix.gtscultiva." + screen[0];
            Intent intent = new Intent().setComponent(new ComponentName(pkg, name));
            // getActivityInfo throws when the manifest declares no such activity, so every listed
            // screen must be declared; the returned info is not used.
            RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup runs the lifecycle through resume and makes the window visible, so the layout
            // exists before the content view is read.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            // The class name is the failure message, so a failed check names its screen.
            assertEquals(name, screen[1], content.getChildAt(0).getTag());

            controller.newIntent(new Intent(intent).setAction("push"));
            List<ShadowLog.LogItem> hook = ShadowLog.getLogsForTag("SA.PushAutoTrackHelper");
            // Log entries pile up across the loop, so only the newest, written by this newIntent,
            // is checked.
            String seen = hook.get(hook.size() - 1).msg;
            assertTrue(seen, seen.startsWith("onNewIntent " + name) && seen.contains("act=push"));
        }
    }
}
