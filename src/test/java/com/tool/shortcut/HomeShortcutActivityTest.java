/*
 * Tests the home shortcut page and its view model. The first test has MockWebServer serve one JSON
 * reply, points the api.base.url property at it and opens the page with a boolean extra. It then
 * follows the state LiveData from 1, through the icon hiding, to 3, when loading is hidden and the
 * finish text shows. The second test calls Companion.hideAdAndRetry directly. While retries remain
 * it hides the ad group, lowers the counter and schedules a retry 10 s later; when the last one
 * ends, the state becomes 3.
 */
package com.tool.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import com.tool.shortcut.databinding.ActivityHomeShortcutBinding;
import com.tool.shortcut.vm.HomeShortcutViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class HomeShortcutActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Points the property back at a closed port, so later tests never reach this server after
        // it shuts down.
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
        server.shutdown();
    }

    @Test
    public void shortcutBurstsTheIconThenShowsTheAdsTheSwitchesAllowAndEndsFinished() throws Exception {
        // A single entry for function type 3903 with maxNum 1; the request count below shows the
        // list is fetched once.
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"functionType\":3903,\"maxNum\":1}]}"));
        server.start();
        // Set before the page is built, so the client it creates calls this server.
        System.setProperty("api.base.url", server.url("/").toString());
        // The extra keys are hidden (""), so one boolean extra says the page was opened from the desktop.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeShortcutActivity.class)
                .putExtra("", true);
        HomeShortcutActivity page = Robolectric.buildActivity(HomeShortcutActivity.class, intent).setup().get();
        ActivityHomeShortcutBinding binding = (ActivityHomeShortcutBinding) page.getBinding();
        HomeShortcutViewModel model = new ViewModelProvider(page).get(HomeShortcutViewModel.class);
        // State is 1 right after setup, before any looper time has passed.
        assertEquals(Integer.valueOf(1), model.getState().getValue());
        assertEquals("1.0", binding.tvAppInfo.getText().toString()); // the manifest's version

        // Two seconds of looper time let the icon's animation run, after which the icon is gone.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, binding.ivAppIcon.getVisibility());
        // The reply arrives off the main thread, so the loop sleeps and idles the looper until the
        // state is 3, for at most 250 × 20 ms = 5 s.
        for (int i = 0; i < 250 && !Integer.valueOf(3).equals(model.getState().getValue()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());
        assertEquals(Integer.valueOf(3), model.getState().getValue());
        assertEquals(View.GONE, binding.groupLoading.getVisibility());
        assertEquals(View.VISIBLE, binding.tvFinish.getVisibility());
    }

    @Test
    public void lastAdEndingFinishesWhileAnotherInFlightRetriesAfterTenSeconds() {
        HomeShortcutViewModel model = new HomeShortcutViewModel();
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        // With the counter at 2, the first call takes it to 1 and schedules a retry, and the
        // second call ends the flow.
        model.getRetryCount().set(2);
        HomeShortcutViewModel.Companion.hideAdAndRetry(model, group);
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(1, model.getRetryCount().get());
        // The paused looper has not moved uptime, so the retry is due exactly 10 000 ms after now.
        assertEquals(SystemClock.uptimeMillis() + 10000L, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());

        HomeShortcutViewModel.Companion.hideAdAndRetry(model, group);
        shadowOf(Looper.getMainLooper()).idle();
        // The second call sets state 3 and the looper has nothing left due.
        assertEquals(Integer.valueOf(3), model.getState().getValue());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
