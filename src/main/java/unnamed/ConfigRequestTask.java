/*
 * run() builds one request from the fields given at construction and dispatches it at once. The
 * URL comes from api, the body is sent plain, the JSON answer is turned into a CacheConfig for
 * listener, and failures go to errorListener. Each run sends a fresh request, and nothing is kept
 * between runs.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

/** Requests the ad config (plain JSON); the answer's "data" object goes to the listener as a {@link CacheConfig}. */
public final class ConfigRequestTask implements Runnable {
    public final ConfigApi api;
    public final Response.Listener<CacheConfig> listener;
    public final ConfigErrorListener errorListener;

    public ConfigRequestTask(ConfigApi api, Response.Listener<CacheConfig> listener, ConfigErrorListener errorListener) {
        this.api = api;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        EncryptedJsonRequest.Builder builder = EncryptedJsonRequest.newBuilder(api.application);
        builder.setPlainBody();
        builder.url = api.getConfigUrl();
        // optJSONObject gives null when "data" is missing or is not an object, and String.valueOf
        // then hands fastjson the text "null".
        builder.listener = (Response.Listener<org.json.JSONObject>) response -> listener.onResponse(
                JSON.parseObject(String.valueOf(response.optJSONObject("data")), CacheConfig.class));
        builder.errorListener = errorListener;
        builder.build().dispatch();
    }
}
