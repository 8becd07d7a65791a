/*
 * Build the JSON body with put or addParam, then send issues it asynchronously through the shared
 * client from DateUtils. execute and send(IResponse) only fill the two listener fields and then
 * call send. The okhttp callback reads those fields when the call completes, not when it is sent.
 * A non-2xx status goes to deliverErrorCode, and network errors and unreadable bodies go to
 * deliverFailure.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blizzard.tool.network.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A JSON request to the app's server, sent with okhttp. The answer, a JSON object, goes to the
 * success listener; a failed call or HTTP status goes to the error listener; both on the main thread.
 */
public class ApiRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** Takes both the answer and the failure. */
    public interface Callback extends Response.Listener<JSONObject>, Response.ErrorListener {
    }

    protected final String url;
    protected final int method;
    protected final JSONObject body;
    protected Response.Listener successListener;
    protected Response.ErrorListener errorListener;

    public ApiRequest(String url) {
        this(url, Request.Method.POST, new JSONObject(), null, null);
    }

    public ApiRequest(String url, int method, JSONObject body, Response.Listener successListener,
                      Response.ErrorListener errorListener) {
        this.url = url;
        this.method = method;
        // A null body becomes an empty object, so put never meets null.
        this.body = body == null ? new JSONObject() : body;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public void addParam(String key, int value) {
        put(key, value);
    }

    public void put(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            // org.json rejects a null key or a NaN or infinite number, and the error is rethrown
            // unchecked so callers need no try.
            throw new IllegalArgumentException(e);
        }
    }

    public void execute(Callback callback) {
        successListener = callback;
        errorListener = callback;
        send();
    }

    /** Sends; the answer goes to onSuccess, a failure to onFailure with its HTTP or server code. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void send(final IResponse callback) {
        // A CodeError reports its code as text and any other failure reports "-1"; for example, a
        // CodeError with code 404 gives onFailure("404", message).
        successListener = callback::onSuccess;
        errorListener = error -> callback.onFailure(error instanceof DateUtils.CodeError
                ? String.valueOf(((DateUtils.CodeError) error).code) : "-1", error.getMessage());
        send();
    }

    @SuppressWarnings("unchecked")
    public void send() {
        String name = DateUtils.toMethodName(method);
        // okhttp refuses a body on GET and HEAD and needs one on POST, so only methods other than
        // GET and HEAD carry the JSON.
        boolean hasBody = !name.equals("GET") && !name.equals("HEAD");
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .method(name, hasBody ? RequestBody.create(body.toString(), JSON) : null)
                .build();
        DateUtils.getHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                DateUtils.deliverFailure(errorListener, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                // try-with-resources closes the body on every path, including error statuses and
                // parse failures.
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody == null ? "" : responseBody.string();
                    if (!response.isSuccessful()) {
                        DateUtils.deliverErrorCode(errorListener, response.code(), response.message());
                        return;
                    }
                    // An empty body reads as "", which fails to parse, so a 200 with no content
                    // goes to the error listener, as does a JSON array.
                    final JSONObject result = new JSONObject(text);
                    if (successListener != null) {
                        // This callback runs on an okhttp thread, and Handler2.post moves the
                        // success hand-off off it.
                        Handler2.post(() -> successListener.onResponse(result));
                    }
                } catch (IOException | JSONException e) {
                    DateUtils.deliverFailure(errorListener, e);
                }
            }
        });
    }
}
