/*
 * Drives AdConfigManager against a local MockWebServer whose URL is published through the
 * api.base.url system property, so every fetch in these tests lands on queued answers. Each test
 * queues an answer, triggers a fetch, and then polls with await, which also drains the Robolectric
 * main looper so that callbacks posted there run. The manager is a singleton shared by every test.
 * AdCache.cachedConfig is cleared before each test so that a config cached by an earlier test
 * cannot stand in for a later fetch. The tests cover config fetch and fallback, AES-encrypted
 * product positions, strategy prefetch, and protobuf answer parsing.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.Message;
import com.xiang.yun.component.beans.pb.AdConfigProto;
import com.xiang.yun.encode.EncodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    /**
     * Config answer with code 0. A sampleRate of 0 means only whitelisted ids are sampled, as the
     * assertions below show. adSwitch carries the block list, the product ids, and the limit and
     * period that the strategy manager builds its first strategy from.
     */
    static final String CONFIG = "{\"code\":0,\"data\":{\"whiteList\":[\"w1\"],\"sampleRate\":0,\"ecpmFloor\":\"2\","
            + "\"adSwitch\":{\"blackList\":[\"b1\"],\"productIds\":[\"P1\"],\"strategyLimit\":3,\"strategyPeriod\":60,"
            + "\"strategyEntries\":[\"e1\"]},\"positionConfigs\":[{\"positionId\":7}]}}";
    private final MockWebServer server = new MockWebServer();
    /**
     * Singleton, so state set in one test stays for the next unless setUp or the test resets it.
     */
    private final AdConfigManager manager = AdConfigManager.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Every manager request goes to this server from here on. tearDown points the property at
        // a closed loopback port so that stray requests from later tests fail instead of reaching
        // a stopped server.
        System.setProperty("api.base.url", server.url("/").toString());
        AdCache.cachedConfig = null;
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("api.base.url", "http://127.0.0.1:9/");
        server.shutdown();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s). Each round idles the main looper so that
     * results posted there are delivered. If the condition never holds, the test fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void fetchedConfigIsAppliedCachedAndUsedForSamplingAndLists() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));
        manager.applyConfig(null);
        assertTrue("no config: every id is sampled", manager.shouldSample("x"));
        manager.fetchConfig();
        await(() -> manager.configLoaded.get() && !manager.configLoading.get());

        assertTrue(manager.shouldSample("w1"));
        for (int i = 0; i < 50; i++) {
            // Fifty tries show that with sampleRate 0 a non-whitelisted id is never picked, so the
            // result is not a lucky draw.
            assertFalse(manager.shouldSample("x"));
        }
        assertTrue(manager.isBlocked("b1"));
        assertFalse(manager.isBlocked("x"));
        assertFalse(manager.isBlocked(""));
        // Product ids match regardless of case: P1 in the config matches p1.
        assertTrue(manager.isInConfigList("p1"));
        assertFalse(manager.isInConfigList("p2"));
        assertEquals(7, manager.getAdConfig(7).positionId);
        // The first strategy built from adSwitch carries strategyPeriod 60.
        assertEquals(60, ((ThresholdStrategy) AdStrategyManager.getInstance().strategies.get(0)).period);

        // An answer without a config is applied as none: every id is sampled again.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        manager.fetchConfig();
        // sampleRate back at 100 is the sign that the config-less answer was applied.
        await(() -> !manager.configLoading.get() && manager.sampleRate == 100);

        // A failed fetch applies what MMKV holds (the hidden keys are all "" here, so the position
        // snapshot written last stands in the config's place) and asks again after 12 h.
        AdCache.cachedConfig = null;
        server.enqueue(new MockResponse().setResponseCode(500));
        manager.fetchConfig();
        // The wait ends once lastSyncTime is 0, which is the failure path's mark. A null whiteList
        // then shows that the applied fallback holds no config lists.
        await(() -> !manager.configLoading.get() && manager.lastSyncTime == 0);
        assertNull(manager.whiteList);
    }

    @Test
    public void productPositionsComeAesEncryptedAndAreCached() throws Exception {
        // A 16-byte key gives AES-128. The answer is encrypted here with the same ECB/PKCS5 scheme
        // and sent Base64-encoded for the manager to reverse.
        EncodeUtils.aesKey = "0123456789abcdef";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(EncodeUtils.aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        String json = "{\"data\":[{\"productID\":\"p1\",\"positionId\":\"9\"}]}";
        server.enqueue(new MockResponse().setBody(Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)))));
        manager.fetchProductPositions();
        // positionId arrives as the string 9 and is stored as that string under its product id.
        await(() -> "9".equals(manager.productPositions.get("p1")));
        // The position list is requested with POST.
        assertEquals("POST", server.takeRequest().getMethod());

        // Clearing the in-memory map and reloading it proves that the positions were also
        // persisted.
        manager.cachedPositions.clear();
        manager.loadCachedPositions();
        assertEquals("9", manager.cachedPositions.get("p1"));
    }

    @Test
    public void strategyPrefetchRunsOncePerKeyAndEndsOnFailure() throws Exception {
        // The request's header name is a hidden string (empty here), which okhttp refuses: the error
        // listener ends the fetch, and the file is asked for again at the next sampling.
        manager.prefetch("k");
        // The loading flag is set synchronously, before the request fails.
        assertTrue(manager.strategyLoading.get());
        await(() -> !manager.strategyLoading.get());
        // lastRefreshTime stays 0 because the failed fetch never records a refresh.
        assertEquals(0, manager.lastRefreshTime);
        assertTrue(AdConfigManager.prefetchedSet.contains("k"));
        // The key stays in prefetchedSet even after the failure, so a second prefetch of the same
        // key starts nothing.
        manager.prefetch("k");
        assertFalse(manager.strategyLoading.get());
        // Neither call reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void protobufAnswerIsParsedBackIntoTheResponseType() throws Exception {
        // The stgId field is set through the descriptor, so no generated setter is needed. The
        // message's bytes are then handed to parseAndDeliver as the answer body.
        AdConfigProto.AdConfigResp proto = AdConfigProto.AdConfigResp.getDefaultInstance();
        Message sent = proto.newBuilderForType()
                .setField(proto.getDescriptorForType().findFieldByName("stgId"), "s1").build();
        ProtoRequest.RequestBuilder<AdConfigProto.AdConfigResp> builder = ProtoRequest.newBuilder(RuntimeEnvironment.getApplication(), proto);
        // build() needs a url, but no request is sent: parseAndDeliver is fed the bytes directly.
        builder.url = server.url("/").toString();
        AtomicReference<Object> got = new AtomicReference<>();
        // The bytes are parsed into the request's prototype type and the result goes to the
        // listener. The await idles the main looper in case delivery is posted there.
        ProtoRequest.parseAndDeliver((ProtoRequest) builder.build(), got::set, sent.toByteString());
        await(() -> got.get() != null);
        assertEquals("s1", ((AdConfigProto.AdConfigResp) got.get()).getStgId());
    }
}
