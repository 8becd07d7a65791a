/*
 * Exercises AppLaunchHelper's wake-up gate and its exposure counting against a MockWebServer.
 * scheduleTask requests the plaque config from the server. A successful answer raises the day's
 * exposure count for the launch type, kept in Prefs; a failed answer leaves the count alone. The
 * count is read only after background work has been given about a second to finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchHelperTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
    }

    /**
     * Idles the main looper 100 times, 10 ms apart (about 1 s), so that the answer's callback has
     * run. It then reads the counter kept per launch type and per day.
     */
    private static int exposures(String value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return Prefs.getInt(AppLaunchHelper.KEY_COUNT_EXPOSE + value + PrefsUtils.today());
    }

    @Test
    public void wakeUpWithoutUserIsHeldBackAndAPlaqueConfigCountsAnExposure() throws Exception {
        // A true result here marks the hot wake-up as held back while no user is set.
        assertTrue(AppLaunchHelper.INSTANCE.checkAndRecord(AppLaunchHelper.instance, "hot"));

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[]}"));
        AppLaunchHelper.INSTANCE.scheduleTask(AppLaunchHelper.instance, "hot");
        // The plaque config is requested at the path named by ServiceTypes.PLAQUE under the base
        // URL.
        assertEquals("/" + ServiceTypes.PLAQUE, server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(1, exposures("hot"));

        // A 500 answer must not count, so the total stays at 1.
        server.enqueue(new MockResponse().setResponseCode(500));
        AppLaunchHelper.INSTANCE.scheduleTask(AppLaunchHelper.instance, "hot");
        server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(1, exposures("hot"));
    }
}
