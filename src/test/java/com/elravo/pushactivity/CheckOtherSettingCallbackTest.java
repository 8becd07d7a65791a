/*
 * Robolectric tests call CheckOtherSettingCallback.invoke with PushState.pushBean set or cleared,
 * then check what it starts. setUp clears the bean before each test, so one test's bean cannot
 * carry into the next. The first test follows the started intent into NotifyTopPushActivity,
 * checks that every extra is listed on screen and that the close button finishes the page. The
 * second checks that nothing starts without a bean or with a bean whose counts are zero.
 */
package com.elravo.pushactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.cleanupexpert.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdManager;
import unnamed.PushBean;
import unnamed.PushState;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheckOtherSettingCallbackTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The test application is handed to CommonApp before any code under test runs.
        CommonApp.init(app);
        PushState.pushBean = null;
    }

    @Test
    public void callbackStartsThePushPageWhichShowsItsExtras() {
        PushState.pushBean = new PushBean("42", "cfg", "img", 1, true, 5, 2);
        new CheckOtherSettingCallback().invoke();
        assertEquals(2, AdManager.getInstance().getState().getMode());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyTopPushActivity.class.getName(), started.getComponent().getClassName());
        // The page is started from the application, not an activity, so FLAG_ACTIVITY_NEW_TASK
        // must be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The page is built from the started intent itself, so the extras checked on screen are
        // exactly those the callback sent.
        NotifyTopPushActivity page = Robolectric.buildActivity(NotifyTopPushActivity.class, started).setup().get();
        String shown = ((TextView) page.findViewById(R.id.tv_push_extras)).getText().toString();
        // Each extra must appear as "key: value" in the text; a key k holding 5 must show "k: 5".
        for (String key : started.getExtras().keySet()) {
            assertTrue(shown.contains(key + ": " + started.getExtras().get(key)));
        }
        page.findViewById(R.id.btn_push_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void noPushWithoutABeanOrWithNoTriesLeft() {
        // pushBean is still null from setUp here, so invoke must start nothing.
        new CheckOtherSettingCallback().invoke();
        assertNull(shadowOf(app).getNextStartedActivity());

        PushState.pushBean = new PushBean("1", null, null, 0, false, 0, 0);
        new CheckOtherSettingCallback().invoke();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
