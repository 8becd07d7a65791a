/*
 * Tests how PlaqueManager fetches its switches from the server at the api.base.url address, stores
 * them in PageCounter's store and skips the fetch when the last sync is recent. PlaqueManager is
 * one shared instance and the store persists between tests, so each test sets the last sync time
 * or a switch itself before loading. Every load must call its callback exactly once, whatever the
 * server answered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class PlaqueManagerTest {
    private final MockWebServer server = new MockWebServer();
    private final PlaqueManager plaque = PlaqueManager.INSTANCE;
    private int completed;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
        server.shutdown();
    }

    /** Loads the config and waits, on the main looper, until the callback has run. */
    private void load() throws InterruptedException {
        int before = completed;
        // Up to 250 rounds of 20 ms, about 5 s, before the count assert fails.
        plaque.loadPlaqueConfig(() -> completed++);
        for (int i = 0; i < 250 && completed == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback per load, so a second call would fail too.
        assertEquals(before + 1, completed);
    }

    @Test
    public void loadFetchesTheSwitchesFromTheServerAndStoresThem() throws Exception {
        // Two answers are queued; the first load takes only the first, and the second serves the
        // later load.
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"functionType\":3900,\"maxNum\":3},{\"functionType\":3903,\"maxNum\":2}]}"));
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"functionType\":3901,\"maxNum\":1}]}"));
        load();
        // The request goes to the root path of the base URL.
        assertEquals("/", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertTrue(plaque.isFlag3903Enabled());

        // A switch missing from the answer is stored as off.
        PageCounter.store.encode(PlaqueManager.lastSyncTimeKey, 0L);
        load();
        assertFalse(plaque.isFlag3903Enabled());
    }

    @Test
    public void failedRequestStillCallsBackAndKeepsTheSwitches() throws Exception {
        // A switch already stored as on must survive a 500 answer.
        PageCounter.store.encode(PlaqueManager.flag3903Key, true);
        server.enqueue(new MockResponse().setResponseCode(500));
        load();
        assertTrue(plaque.isFlag3903Enabled());
    }

    @Test
    public void configSyncedWithinFifteenMinutesIsNotFetchedAgain() throws Exception {
        // 14 minutes ago is inside the 15-minute window, so no request is made.
        PageCounter.store.encode(PlaqueManager.lastSyncTimeKey, System.currentTimeMillis() - 14 * 60 * 1000L);
        load();
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
        // 16 minutes ago is past the window, so exactly one request is made.
        PageCounter.store.encode(PlaqueManager.lastSyncTimeKey, System.currentTimeMillis() - 16 * 60 * 1000L);
        load();
        assertEquals(1, server.getRequestCount());
    }
}
