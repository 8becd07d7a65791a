/*
 * Boots the app under Robolectric and checks the launch module's start-up sequence. It covers the
 * config shape, routing to the launch module service, the push and app-state listeners, and the
 * delayed burst of reports to the server. One MockWebServer answers every request with the same
 * body for the whole class, so request counts accumulate through the test. The second half writes
 * the shared report timestamp into PageCounter by hand to test the 12-hour gate on the daily usage
 * report.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blizzard.tool.router.service.ILaunchModuleService;
import com.elravo.tool.launch.PushUpdateCallback;
import com.lorvaria.cleaner.home.HomeActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One hour in milliseconds. The 11-hour and 13-hour offsets below sit on either side of the
     * 12-hour gate.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // A dispatcher is used rather than queued responses, so any number of requests gets an
        // answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"ok\":1}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
        server.shutdown();
    }

    /**
     * Waits up to 5 s for count requests, then another 100 ms and a looper idle so that a late
     * extra request would be seen. The count must then match exactly.
     */
    private static void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 250 && server.getRequestCount() < count; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(count, server.getRequestCount());
    }

    @Test
    public void appStartRunsTheLaunchModuleLifecycleAndReportsAtMostOnceIn12Hours() throws Exception {
        AppConfig config = (AppConfig) AppContext2.config;
        assertEquals(1, config.getMode());
        assertEquals(HomeActivity.class, config.getHomeActivity());
        assertNotNull(config.getNotificationConfig());
        assertTrue(ModuleRouter.getInstance().getService(LogUtil.decode("")) instanceof ILaunchModuleService);

        // later modules: push updates and app states reach their listeners
        MessageHub.shared.getCore().post(PushChannel.KEY, 7);
        // Delivers the posted value to the listeners on the main thread.
        ShadowLooper.idleMainLooper();
        assertEquals(7, PushUpdateCallback.lastUpdate);
        assertEquals(7, AppStateHandler.getState());
        // No request has gone out yet, because the reports are delayed.
        assertEquals(0, server.getRequestCount());
        // 3 s on: device report, startup stats, review status, config, launch status; daily usage shares
        // its hidden time key with startup stats here, so it waits its 12 h
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        awaitRequests(5);
        // The config answer is kept as a JSON object.
        assertTrue(ConfigManager.getInstance().getLastAnswer() instanceof JSONObject);

        ModuleLifecycle module = AppInit.getModule();
        String key = StringDecoder.decode("");
        long elevenHoursAgo = System.currentTimeMillis() - 11 * HOUR;
        // A stamp 11 hours old is still inside the window, so sendStartupStats and
        // reportDailyUsage both leave it as it is.
        PageCounter.store.encode(key, elevenHoursAgo);
        module.sendStartupStats();
        module.reportDailyUsage();
        assertEquals(elevenHoursAgo, PageCounter.getLong(key, 0L));
        // At 13 hours the window has passed: reportDailyUsage sends its report and writes a fresh
        // stamp, which takes the request count to 6.
        PageCounter.store.encode(key, System.currentTimeMillis() - 13 * HOUR);
        module.reportDailyUsage();
        assertTrue(PageCounter.getLong(key, 0L) > System.currentTimeMillis() - HOUR);
        awaitRequests(6);
    }
}
