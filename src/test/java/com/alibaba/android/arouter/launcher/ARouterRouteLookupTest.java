package com.alibaba.android.arouter.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ARouterRouteLookupTest {

    @Route(path = "/test/Routed")
    public static class RoutedActivity extends Activity {
    }

    @Test
    public void pathStartsTheManifestActivityWithThatRouteAndUnknownPathIsLost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityInfo info = new ActivityInfo();
        info.name = RoutedActivity.class.getName();
        info.packageName = activity.getPackageName();
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(info);

        ARouter.getInstance().build("/test/Routed").withBoolean("fromRoute", true).navigation(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, RoutedActivity.class), started.getComponent());
        assertTrue(started.getBooleanExtra("fromRoute", false));

        final Postcard[] lost = new Postcard[1];
        ARouter.getInstance().build("/test/Missing").navigation(activity, new NavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                lost[0] = postcard;
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        });
        assertEquals("/test/Missing", lost[0].getPath());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
