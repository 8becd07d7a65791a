/*
 * Covers account and analytics code: storing a user-info response and announcing it as event 12, a
 * logout response, the hourly call-intent check against a server, resetting the enabled log
 * categories, and the event tracker flushing after its config is fetched. Each test gets its own
 * MockWebServer, and api.base.url points at it only between setUp and tearDown. lastCallTime is
 * zeroed before each test so that an earlier check never counts as recent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.rn.io.utils.CallIntentUtils;
import com.xiang.yun.common.base.common.account.UserInfoBean;
import com.xiang.yun.common.base.log.LogConfigE;
import com.xiang.yun.component.activities.LogoutHintActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AccountAnalyticsTest {
    /**
     * JUnit makes a new instance for every test, so each test starts its own server, with its own
     * queue and request count.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        CallIntentUtils.INSTANCE.setLastCallTime(0L);
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
        server.shutdown();
    }

    @Test
    public void userInfoIsStoredPostedAsEvent12AndHandedToTheCallback() throws Exception {
        ArrayList<Object> events = new ArrayList<>();
        // The subscriber collects every object posted while it is registered; it is unregistered
        // straight after the response so later tests do not keep adding to this list.
        EventBus.Subscriber subscriber = events::add;
        EventBus.getInstance().register(subscriber);
        UserInfoManager manager = new UserInfoManager();
        AtomicReference<UserInfoBean> delivered = new AtomicReference<>();
        new UserInfoResponseListener(manager, delivered::set).onResponse(new JSONObject("{\"nick\":\"a\"}"));
        EventBus.getInstance().unregister(subscriber);

        assertNotNull(manager.getUserInfo());
        AccountEvent event = (AccountEvent) events.get(0);
        assertEquals(12, event.code);
        assertSame(manager.getUserInfo(), event.userInfo);
        // The callback must get the very instance the manager stored, not a copy.
        assertSame(manager.getUserInfo(), InnerBuyServiceTest.await(delivered));
    }

    @Test
    public void logoutMarksTheSessionAndClosesTheHintPage() {
        LogoutHintActivity page = Robolectric.buildActivity(LogoutHintActivity.class).setup().get();
        // Both the session manager and the stored user id and token are set to logged in first, so
        // the assertions show that the logout response cleared each of them.
        SessionManager.getInstance().updateLoginState(true, true, 1L);
        Prefs.sp().edit().putString(UserSession.KEY_USER_ID, "u1").putString(UserSession.KEY_TOKEN, "t1").apply();
        new LogoutResponseListener(page).onResponse(new JSONObject());
        assertFalse(UserSession.isLoggedIn());
        assertTrue(page.isFinishing());
        assertFalse(SessionManager.getInstance().loggedIn);
        assertTrue(SessionManager.getInstance().logoutDone);
    }

    /**
     * Turns the Kotlin callback, which must return Unit, into a value the test can wait for and
     * return.
     */
    private Boolean checkCallIntent() throws Exception {
        AtomicReference<Boolean> result = new AtomicReference<>();
        CallIntentUtils.checkCallIntent(allow -> {
            result.set(allow);
            return kotlin.Unit.INSTANCE;
        });
        return InnerBuyServiceTest.await(result);
    }

    @Test
    public void callIntentNeedsAUserAndAsksTheServerAtMostHourly() throws Exception {
        // Without a stored user id the answer is false. The request count of 1 at the end of the
        // next block shows this call never reached the server.
        assertFalse(checkCallIntent());
        Prefs.sp().edit().putString(UserSession.KEY_USER_ID, "u1").apply();

        server.enqueue(new MockResponse().setBody("{\"\":true}"));
        assertTrue(checkCallIntent());
        // The second call within the hour gets the stored answer, so only one request has been
        // made.
        assertTrue(checkCallIntent());
        assertEquals(1, server.getRequestCount());

        // Setting the last call 61 minutes back moves it past the hourly limit, so a new request
        // goes out; the 500 reply yields false and the count goes to 2.
        CallIntentUtils.INSTANCE.setLastCallTime(System.currentTimeMillis() - 61 * 60 * 1000L);
        server.enqueue(new MockResponse().setResponseCode(500));
        assertFalse(checkCallIntent());
        assertEquals(2, server.getRequestCount());

        // With the disabled flag set the answer is false even with lastCallTime at 0, and the
        // count stays at 2, so the flag is checked before any request.
        Prefs.sp().edit().putBoolean(UserSession.KEY_DISABLED, true).apply();
        CallIntentUtils.INSTANCE.setLastCallTime(0L);
        assertFalse(checkCallIntent());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void logCategoriesResetFromTheDefaultsEachTime() {
        LogConfigManager manager = LogConfigManager.getInstance();
        // Passing two categories leaves 14 enabled, and 16 remain after a null reset, so each call
        // starts from the 16 defaults and removes the ones given. The second call shows PUSH
        // coming back once it is no longer listed.
        manager.resetConfigs(new LogConfigE[]{LogConfigE.PUSH, LogConfigE.AD_LOAD});
        assertEquals(14, manager.enabledConfigs.size());
        assertFalse(manager.enabledConfigs.contains(LogConfigE.PUSH));
        manager.resetConfigs(new LogConfigE[]{LogConfigE.BEHAVIOR});
        assertTrue(manager.enabledConfigs.contains(LogConfigE.PUSH));
        assertFalse(manager.enabledConfigs.contains(LogConfigE.BEHAVIOR));
        manager.resetConfigs(null);
        assertEquals(16, manager.enabledConfigs.size());
    }

    /**
     * Returns how many log lines the tag "SA.SensorsDataAPI" gets from the fetch alone.
     * sendPending() first drains events queued by earlier calls, and the log is cleared just
     * before the fetch, so only "test_event" can be counted.
     */
    private int flushedAfterFetch(boolean notSendInBackground, boolean backgroundPref, boolean withConfig) throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tracker", 0);
        prefs.edit().putBoolean("enter_background_not_send", backgroundPref).commit();
        EventTracker tracker = new EventTracker();
        if (withConfig) {
            tracker.engine.config = new TrackerConfig(prefs);
            tracker.engine.config.notSendInBackground = notSendInBackground;
        }
        tracker.sendPending(); // what earlier tests queued
        EventTracker.track("test_event");
        ShadowLog.clear();
        new ConfigFetchCallback().onFetched(tracker);
        // Blocks until an empty task submitted to the worker executor after the fetch has run; the
        // count relies on the flush having finished by then.
        WorkerThreads.EXECUTOR.submit(() -> { }).get();
        return ShadowLog.getLogsForTag("SA.SensorsDataAPI").size();
    }

    @Test
    public void fetchedTrackerFlushesPendingEventsUnlessBackgroundSendingIsOff() throws Exception {
        // Only the first case flushes: a config is present, notSendInBackground is false and the
        // stored "enter_background_not_send" flag is false. Switching on either flag, or having no
        // config, gives 0.
        assertEquals(1, flushedAfterFetch(false, false, true));
        assertEquals(0, flushedAfterFetch(true, false, true));
        assertEquals(0, flushedAfterFetch(false, true, true));
        assertEquals(0, flushedAfterFetch(false, false, false));
    }
}
