/*
 * Receives OkHttp's answer on its background thread and parses the body as a JSON object. It posts
 * the result to PlaqueResponseHandler through Handler2. Since OkHttp calls onFailure or onResponse
 * once per call, the handler gets exactly one result. That result is null on network failure, a
 * non-2xx status, a missing body or bad JSON.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Answer of the plaque config call: the JSON goes to the handler on the main thread, null on failure. */
public class PlaqueCallback implements Callback {
    private final PlaqueResponseHandler handler;

    public PlaqueCallback(PlaqueResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Handler2.post(() -> handler.onResult(null));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        JSONObject json = null;
        // try-with-resources closes the body even when reading or parsing throws, which releases
        // the connection.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful() && body != null) {
                json = new JSONObject(body.string());
            }
        } catch (IOException | JSONException e) {
            json = null;
        }
        // A final copy is needed because the lambda cannot capture json, which is reassigned.
        final JSONObject result = json;
        Handler2.post(() -> handler.onResult(result));
    }
}
