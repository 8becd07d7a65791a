/*
 * Tests the home-feed ad guide page, opened through Companion.startIfIntervalPassed from a plain
 * activity. The page shows a dialog with a percentage from 20 to 100 and a five-second countdown.
 * Confirming loads a full-screen ad handler and a backup, with ids chosen by the stored user-group
 * flag, and the page finishes when the ad closes or fails. The countdown running out also leaves
 * the page. Opening is gated on the time stored under lastShowTimeKey being at least 15 minutes
 * old.
 */
package com.lorvaria.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvaria.home.databinding.ActivityHomeGuideBinding;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import unnamed.PageCounter;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedAdGuideActivityTest {
    @After
    public void tearDown() {
        // failLoads(null) switches off the forced failure that one test sets, which would
        // otherwise carry into the next test.
        XYAdHandler.failLoads(null);
    }

    private static ActivityController<HomeFeedAdGuideActivity> open() {
        // startIfIntervalPassed needs an activity to start from; the guide page is then built from
        // the intent it started, so it gets the same extras.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFeedAdGuideActivity.Companion.startIfIntervalPassed(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(HomeFeedAdGuideActivity.class, started).setup();
    }

    private static String adId(HomeFeedAdGuideActivity page, String field) throws Exception {
        // The handler fields are private, so reflection reads them to check which ad position ids
        // were chosen.
        Field f = HomeFeedAdGuideActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((XYAdHandler) f.get(page)).getAdPositionId();
    }

    @Test
    public void confirmLoadsTheFullScreenAdOfTheUserGroupWithItsBackupAndLeavesWhenItCloses() throws Exception {
        // True selects 30063 with backup 30064; the next test shows that false selects 20008 with
        // backup 30060.
        SpUtils.putBoolean("KEY_GET_USER_GROUP", true);
        HomeFeedAdGuideActivity page = open().get();
        ActivityHomeGuideBinding binding = page.getBinding();
        assertEquals(View.VISIBLE, binding.clDialog.getVisibility());
        int percentage = Integer.parseInt(binding.tvPercentage.getText().toString().replace("%", ""));
        assertTrue(percentage >= 20 && percentage <= 100);

        binding.llDialogConfirm.performClick();
        assertEquals("30063", adId(page, "guideAdHandler"));
        assertEquals("30064", adId(page, "backupAdHandler"));
        // Idling delivers the ad's close, which hides the dialog, finishes the page and turns the
        // guide off.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.clDialog.getVisibility());
        assertTrue(page.isFinishing());
        assertFalse(HomeFeedAdGuideActivity.Companion.isGuideEnabled());
    }

    @Test
    public void otherUserGroupGetsItsOwnAdIdsAndAFailedAdAlsoLeaves() throws Exception {
        SpUtils.putBoolean("KEY_GET_USER_GROUP", false);
        // Every ad load reports this error; the failure path still finishes the page.
        XYAdHandler.failLoads("no fill");
        HomeFeedAdGuideActivity page = open().get();
        page.getBinding().llDialogConfirm.performClick();
        assertEquals("20008", adId(page, "guideAdHandler"));
        assertEquals("30060", adId(page, "backupAdHandler"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void countdownOfFiveSecondsLeavesThePageAndPausingKeepsWhatIsLeft() {
        ActivityController<HomeFeedAdGuideActivity> controller = open();
        HomeFeedAdGuideActivity page = controller.get();
        assertEquals("5", page.getBinding().tvDialogConfirm.getText().toString());
        // The asserts put the finish between 2.9 and 3.1 s after resume, after 2.5 s had already
        // run, so about 3 s remained rather than the exact 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        controller.pause();
        // Ten seconds is well past the five-second count, so a page that is still open shows the
        // countdown halts while paused.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertFalse(page.isFinishing());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(page.isFinishing());
    }

    @Test
    public void guideOpensAgainOnlyFifteenMinutesAfterItWasLastShown() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        long now = System.currentTimeMillis();
        // Fourteen minutes is inside the 15-minute gap, so nothing starts; at 15 minutes (plus the
        // moments since now was read) the guide starts.
        PageCounter.kv.encode(HomeFeedAdGuideActivity.lastShowTimeKey, now - 14 * 60 * 1000L);
        HomeFeedAdGuideActivity.Companion.startIfIntervalPassed(from);
        assertNull(shadowOf(from).getNextStartedActivity());

        PageCounter.kv.encode(HomeFeedAdGuideActivity.lastShowTimeKey, now - 15 * 60 * 1000L);
        HomeFeedAdGuideActivity.Companion.startIfIntervalPassed(from);
        assertEquals(HomeFeedAdGuideActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
