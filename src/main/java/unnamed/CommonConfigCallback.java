/*
 * A response's data object is saved as a string through CommonSettingConfig. A response with no
 * object under data, or a failed request, is only logged and leaves the stored config as it was.
 */
package unnamed;

import android.util.Log;

import com.android.volley.VolleyError;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

import org.json.JSONObject;

/** Answer of the common config request (code 10001): its data object is stored as the app's common config. */
public class CommonConfigCallback implements ApiRequest.Callback {
    @Override
    public void onResponse(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            Log.w("CommonConfig", "no data in " + response);
            return;
        }
        CommonSettingConfig.getInstance().setCommonConfig(data.toString());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("CommonConfig", "common config request failed", error);
    }
}
