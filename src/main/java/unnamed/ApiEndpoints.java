/*
 * Sends the phone-binding and order-creation calls. Each builds a JSON body, then post turns the
 * path into a full URL through buildUrl and sends a POST with NetRequest. The path constants are
 * decoded once, when the class is first initialized, and every instance shares them. Results reach
 * the caller only through the listeners passed in.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiEndpoints extends BaseNetController {
    public static final String BIND_PHONE_PATH = LogUtil.decode("");
    public static final String CREATE_ORDER_PATH = LogUtil.decode("");
    public static final String GLOBAL_USER_PATH = LogUtil.decode("");
    public static final String ORDER_STATUS_PATH = LogUtil.decode("");
    public static final String SUBSCRIBE_PATH = LogUtil.decode("");
    public static final String COMMODITY_LIST_PATH = LogUtil.decode("");

    public ApiEndpoints(Application application) {
        super(application);
    }

    /**
     * The number is sent as given, with no format check here.
     */
    public void bindPhone(String phone, Response.Listener listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(LogUtil.decode(""), phone);
        } catch (JSONException e) {
        }
        post(BIND_PHONE_PATH, body, listener, errorListener);
    }

    /**
     * commodityNum and channel go into the body as JSON numbers and the two ids as strings.
     */
    public void createOrder(String buyerId, String commodityId, int commodityNum, int channel,
                            Response.Listener listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(LogUtil.decode(""), buyerId);
            body.put(LogUtil.decode(""), commodityId);
            body.put(LogUtil.decode(""), commodityNum);
            body.put(LogUtil.decode(""), channel);
        } catch (JSONException e) {
        }
        post(CREATE_ORDER_PATH, body, listener, errorListener);
    }

    /**
     * Uses the context held by BaseNetController; every call builds a new request, so calls share
     * nothing.
     */
    private void post(String path, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        NetRequest.Builder builder = NetRequest.builder(context);
        builder.url = buildUrl(path);
        builder.body = body;
        builder.successListener = listener;
        builder.errorListener = errorListener;
        builder.method = Request.Method.POST;
        builder.build().request();
    }
}
