package com.lorvaria.cleaner.widget.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.PowerManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import unnamed.ConfigStore;
import unnamed.LogUtil;
import unnamed.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class AreaCOptimizationTest {

    /** The page as its route starts it, with the launch source extra. */
    Intent page() {
        ARouter.getInstance().build("/boost/OptimizationEngineActivity").navigation(RuntimeEnvironment.getApplication());
        ShadowInstrumentation host = shadowOf(ShadowInstrumentation.getInstrumentation());
        return host.getNextStartedActivityForResult().intent.putExtra(LogUtil.decode(""), "widget");
    }

    @Test
    public void asksOnceAndStoresGrantedFromTheResult() {
        OptimizationEngineActivity activity = Robolectric.buildActivity(OptimizationEngineActivity.class, page()).create().get();
        assertEquals("widget", activity.launchSource);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        assertFalse(activity.isFinishing());

        PowerManager power = activity.getSystemService(PowerManager.class);
        shadowOf(power).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(PrefsUtils.grantedValue, ConfigStore.m.get(LogUtil.decode("")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedAlreadyFinishesWithoutAsking() {
        PowerManager power = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
        shadowOf(power).setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        OptimizationEngineActivity activity = Robolectric.buildActivity(OptimizationEngineActivity.class, page()).create().get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.isFinishing());
    }
}
