/*
 * Builds the config URL on every call from the base URL then in effect, so a change of base URL
 * applies to later calls.
 */
package unnamed;

import android.app.Application;

/** The ad config's URL under the API base URL. */
public final class ConfigApi {
    public final Application application;

    public ConfigApi(Application application) {
        this.application = application;
    }

    public String getConfigUrl() {
        return ApiUrls.getBaseUrl() + LogUtil.decode("");
    }
}
