/*
 * Checks that three pages reached by ARouter path open as activities of the same simple name, and
 * that each one closes with RESULT_OK either when its back button is clicked or when its Lottie
 * animation has loaded and played. Each test replaces LottieTask.EXECUTOR to decide whether the
 * animation file is loaded at all. The @After method puts a new cached thread pool back so that
 * later tests load animations asynchronously again.
 */
package com.velratix.fakefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.cleanupexpert.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FeatureAnimationActivitiesTest {
    /**
     * Each entry is both the last segment of the route path "/fakefunction/<name>" and the
     * expected simple class name of the page that opens.
     */
    private static final String[] PAGES = {"ScreenSavesPowerActivity", "SignalEnhancementActivity", "WifiSecurityActivity"};

    @After
    public void restoreLottieExecutor() {
        LottieTask.EXECUTOR = Executors.newCachedThreadPool();
    }

    /**
     * Does not launch the page directly: a plain activity navigates by ARouter, and the intent
     * recorded by its shadow is then built into the real page, so the route table itself is under
     * test. If the route starts nothing, intent is null and this throws.
     */
    private static Activity open(String name) throws ClassNotFoundException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/fakefunction/" + name).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void eachRouteOpensItsPageAndBackClosesItWithResultOk() throws Exception {
        LottieTask.EXECUTOR = task -> { }; // the file is not read, so the animation does not end the page
        for (String name : PAGES) {
            Activity page = open(name);
            assertEquals(name, page.getClass().getSimpleName());
            assertFalse(page.isFinishing());
            page.findViewById(R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        }
    }

    @Test
    public void theLottieFilePlaysToItsEndAndClosesThePageWithResultOk() throws Exception {
        // Running each Lottie task on the calling thread loads the composition during setup(), so
        // the animation can start without waiting on another thread.
        LottieTask.EXECUTOR = Runnable::run;
        for (String name : PAGES) {
            Activity page = open(name);
            // Advances the main looper clock by 3 s; the test passes only if each page's animation
            // ends and finishes the page within that time.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            assertTrue(((LottieAnimationView) page.findViewById(R.id.lav)).getComposition() != null);
            assertTrue(name, page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        }
    }
}
