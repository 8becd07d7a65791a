/*
 * Exercises InnerBuyService against a MockWebServer whose address is published through the
 * api.base.url system property before any service is built, so every request lands on queued
 * responses. Results arrive through callbacks run on the main looper, so the await helper keeps
 * idling it until a value shows up. Shared state is reset around each test: the key-value store is
 * cleared in setUp, and the static pay flag, the AES key and the base URL are put back in tearDown
 * so later tests do not inherit them. Server request counts show when the service answered from
 * stored state instead of asking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.xiang.yun.common.base.services.WeChatPayService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.CallbackResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.GlobalUser;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderConfig;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.encode.EncodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        KvStorage.open(LogUtil.decode("")).clearAll();
    }

    @After
    public void tearDown() throws Exception {
        WeChatPayService.paid = false;
        EncodeUtils.aesKey = "";
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
        server.shutdown();
    }

    /**
     * Polls up to 250 rounds of 20 ms, about 5 s, idling the main looper each round so posted
     * callbacks run; on timeout it returns null and the caller fails when it dereferences the
     * result.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 250 && ref.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return ref.get();
    }

    private void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    private CallbackResult bindPhone(InnerBuyService service, String phone) throws Exception {
        AtomicReference<CallbackResult> result = new AtomicReference<>();
        // Both outcomes land in one reference: a success value is wrapped as code 1, while a
        // failure passes its CallbackResult through unchanged.
        service.bindPhoneToGlobalUser(phone, ok -> result.set(new CallbackResult(1, ok)), result::set);
        return await(result);
    }

    @Test
    public void bindPhoneFollowsServerCodesAndCachesTheBoundPhone() throws Exception {
        // An empty phone fails with -1 without a request, as the count of 4 further down shows.
        assertEquals(-1, bindPhone(new InnerBuyService(app), "").getCode());
        answer("{\"\":3}");
        assertEquals(3, bindPhone(new InnerBuyService(app), "130").getCode());
        answer("{\"\":7}");
        // Server code 7 comes back as 0, whereas 3 above passed through unchanged.
        assertEquals(0, bindPhone(new InnerBuyService(app), "130").getCode());
        server.enqueue(new MockResponse().setResponseCode(500));
        // An HTTP 500 surfaces as code 500.
        assertEquals(500, bindPhone(new InnerBuyService(app), "130").getCode());

        answer("{\"\":1}");
        InnerBuyService service = new InnerBuyService(app);
        assertEquals(1, bindPhone(service, "130").getCode());
        // Four requests: the empty-phone call never reached the server.
        assertEquals(4, server.getRequestCount());
        // bound now: the same phone succeeds, another is refused with 2, neither asks the server
        assertEquals(1, bindPhone(new InnerBuyService(app), "130").getCode());
        assertEquals(2, bindPhone(service, "131").getCode());
        // Still 4: after binding, both answers came from stored state, even for a fresh service
        // instance.
        assertEquals(4, server.getRequestCount());
    }

    private GlobalUser globalUser(InnerBuyService service) throws Exception {
        AtomicReference<GlobalUser> user = new AtomicReference<>();
        service.getGlobalUser(user::set);
        return await(user);
    }

    @Test
    public void globalUserIsFetchedOnceAfterTheSessionKeyChanged() throws Exception {
        // Seeds the session key with another value so the service must fetch the user once.
        KvStorage.open(LogUtil.decode("")).encode(InnerBuyService.sessionKey, "key-of-another-channel");
        answer("{\"\":42}");
        InnerBuyService service = new InnerBuyService(app);
        assertEquals(42, globalUser(service).getUserId());
        assertEquals(42, globalUser(service).getUserId());
        // The second call was answered without a second request.
        assertEquals(1, server.getRequestCount());

        server.enqueue(new MockResponse().setResponseCode(503));
        KvStorage.open(LogUtil.decode("")).clearAll();
        // With the store cleared and a 503 answer, the user id falls back to 0 instead of failing.
        assertEquals(0, globalUser(new InnerBuyService(app)).getUserId());
    }

    private Object order(int channel) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // Robolectric builds the activity and moves it through create, start and resume before it
        // is passed in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Success and failure share one Object reference, so each check casts to OrderResult or
        // CallbackResult by the outcome it expects.
        new InnerBuyService(app).orderWithCommodity(activity, channel, new OrderConfig("c1", 1), result::set, result::set);
        return await(result);
    }

    @Test
    public void orderReachesThePayServiceAndItsResultReachesTheCaller() throws Exception {
        // Channel 3 is refused with -1 before any request, as the zero count shows.
        assertEquals(-1, ((CallbackResult) order(3)).getCode());
        assertEquals(0, server.getRequestCount());

        // order id and pay parameters share the hidden key here; the parameters come AES-encrypted
        EncodeUtils.aesKey = "0123456789abcdef";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(EncodeUtils.aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        // The sealed answer is AES in ECB mode with PKCS5 padding, then Base64, using the key set
        // just above.
        String sealed = Base64.getEncoder().encodeToString(cipher.doFinal("pay".getBytes(StandardCharsets.UTF_8)));
        answer("{\"\":\"" + sealed + "\"}");
        // For the same sealed answer, channel 0 gives -2 and channel 2 gives 6001.
        assertEquals(-2, ((CallbackResult) order(0)).getCode());
        answer("{\"\":\"" + sealed + "\"}");
        assertEquals(6001, ((CallbackResult) order(2)).getCode());

        WeChatPayService.paid = true;
        answer("{\"\":\"not-encrypted\"}");
        // Even with the pay flag set, a body that is not Base64 ciphertext fails with -1.
        assertEquals(-1, ((CallbackResult) order(1)).getCode());
        answer("{\"\":\"" + sealed + "\"}");
        // On success the order id equals the sealed string itself.
        assertEquals(sealed, ((OrderResult) order(1)).getOrderId());
        // Four requests: one for each order except the refused channel 3.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void trackEventReachesTheAnalyticsWithItsProperties() {
        ShadowLog.clear();
        // trackEvent is static but takes a service instance as its first argument.
        InnerBuyService.trackEvent(new InnerBuyService(app), "vip", 3, 4, "monthly");
        // the property keys are one hidden key here, so the last value stands
        String logged = ShadowLog.getLogsForTag("SA.SensorsDataAPI").get(0).msg;
        // The value appears quoted, as a JSON string, in the first message logged under the
        // analytics tag.
        assertTrue(logged, logged.contains("\"monthly\""));
    }
}
