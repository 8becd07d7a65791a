/*
 * Checks the overlay permission page, started through its router path with a launch-source extra
 * added. Without the permission it starts one request with code 1000 and stays open. Once the
 * result arrives with the permission now granted, it stores true under a hidden key and finishes.
 * When the permission is already granted, it finishes at once and starts nothing.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import unnamed.LogUtil;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class OptimizationEngineActivityTest {

    /** The page as its route starts it, with the launch source extra. */
    Intent page() {
        // navigation starts the page from the application context; the test takes that started
        // intent and adds the source extra, so the page sees the route's own intent.
        ARouter.getInstance().build("/boost/OptimizationEngineActivity").navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra(LogUtil.decode(""), "widget");
    }

    @Test
    public void asksOnceAndStoresGrantedFromTheResult() {
        OptimizationEngineActivity activity = Robolectric.buildActivity(OptimizationEngineActivity.class, page()).create().get();
        assertEquals("widget", activity.launchSource);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        assertFalse(activity.isFinishing());

        // The grant is set before the result is delivered, so the permission is already on when
        // the page handles the result.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(SpUtils.getBoolean(LogUtil.decode(""), false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedAlreadyFinishesWithoutAsking() {
        // The permission is granted before create, so the page finishes without starting a
        // request.
        ShadowSettings.setCanDrawOverlays(true);
        OptimizationEngineActivity activity = Robolectric.buildActivity(OptimizationEngineActivity.class, page()).create().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
