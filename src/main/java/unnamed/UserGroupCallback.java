package unnamed;

import android.util.Log;

import com.android.volley.VolleyError;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

import org.json.JSONObject;

/** Answer of the user-group request: its data object is stored as the user's group. */
public class UserGroupCallback implements ApiRequest.Callback {
    @Override
    public void onResponse(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            Log.w("UserGroup", "no data in " + response);
            return;
        }
        CommonSettingConfig.getInstance().setUserGroup(data.toString());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("UserGroup", "user group request failed", error);
    }
}
