/*
 * Checks how ApiUrls picks its base URL. The api.base.url system property wins; without it, normal
 * mode and test mode each return their own fixed host. The first test sends a real request built
 * by ImageTypeParser to a MockWebServer and follows it through to the callback. tearDown restores
 * the property and switches TestMode off so that neither leaks into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiUrlsBaseUrlTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
        TestMode.enabled = false;
        server.shutdown();
    }

    @Test
    public void requestGoesToConfiguredBaseUrlAndAnswerReachesCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        final JSONObject[] answer = new JSONObject[1];
        ApiRequest request = ImageTypeParser.createRequest(
                ImageTypeParser.buildUrl("tool-appbase-service/api/commonAppConfig/getAppCommonConfig"));
        // The param ends up in the JSON body of a POST, where it is checked below as code 10001.
        request.addParam("code", 10001);
        request.execute(new ApiRequest.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                answer[0] = response;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        });

        // Waits up to 5 s for the request. A null result would mean the request never went out.
        RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(recorded);
        // The relative path is appended after the root slash of the base URL.
        assertEquals("/tool-appbase-service/api/commonAppConfig/getAppCommonConfig", recorded.getPath());
        assertEquals("POST", recorded.getMethod());
        assertEquals(10001, new JSONObject(recorded.getBody().readUtf8()).getInt("code"));
        // Up to 50 rounds of a 20 ms sleep and a main looper idle, since the callback is delivered
        // on the main thread.
        for (int i = 0; i < 50 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, answer[0].getInt("code"));
    }

    @Test
    public void withoutPropertyEachModeKeepsItsOwnUrl() {
        System.clearProperty("api.base.url");
        // With the property cleared, the normal host comes back. Enabling TestMode switches to the
        // test host, and setting the property again overrides both.
        assertEquals("https://api.example/", ApiUrls.getBaseUrl());
        TestMode.enabled = true;
        assertEquals("https://testapi.example/", ApiUrls.getBaseUrl());
        System.setProperty("api.base.url", "http://base.test/");
        assertEquals("http://base.test/", ApiUrls.getBaseUrl());
    }
}
