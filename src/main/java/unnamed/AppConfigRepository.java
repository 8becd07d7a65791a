/*
 * Reads the stored common config synchronously and passes it on as a fastjson object; nothing is
 * fetched from the network here.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

/** The app's config list: the common config (code 10001) that the config request stored. */
public final class AppConfigRepository {
    public interface ConfigListener {
        void onConfig(JSONObject config);
    }

    public interface ErrorCallback {
        void onError(String message);
    }

    private static final AppConfigRepository INSTANCE = new AppConfigRepository();

    private AppConfigRepository() {
    }

    public static AppConfigRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Exactly one callback runs, on the caller's thread, before this returns: error for a missing
     * or unparsable config, otherwise listener. Each must be non-null for its case.
     */
    public void fetchConfig(ConfigListener listener, ErrorCallback error) {
        String json = CommonSettingConfig.getInstance().getCommonConfig();
        // Null and "" both count as missing.
        if (TextUtils.isEmpty(json)) {
            error.onError("no common config stored");
            return;
        }
        JSONObject config;
        try {
            config = JSON.parseObject(json);
        } catch (JSONException e) {
            error.onError("bad common config: " + e.getMessage());
            return;
        }
        listener.onConfig(config);
    }
}
