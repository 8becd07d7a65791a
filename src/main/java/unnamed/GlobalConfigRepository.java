/*
 * Reads the stored user-group string synchronously and hands its parsed form to the callback on
 * the caller's thread, once per fetch call.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

/** The global config: the user group that the user-group request stored (null when none is). */
public final class GlobalConfigRepository {
    private static final GlobalConfigRepository INSTANCE = new GlobalConfigRepository();

    private GlobalConfigRepository() {
    }

    public static GlobalConfigRepository getInstance() {
        return INSTANCE;
    }

    public void fetch(GlobalConfigCallback callback) {
        String json = CommonSettingConfig.getInstance().getUserGroup();
        // A null or empty string gives null; any other text goes to fastjson, so text that is not
        // a JSON object fails here, before the callback runs.
        callback.onLoaded(TextUtils.isEmpty(json) ? null : JSON.parseObject(json));
    }
}
