/*
 * Holds a context and builds each request URL by appending a path to the current API base URL.
 */
package unnamed;

import android.content.Context;

public class BaseNetController {
    public final Context context;

    public BaseNetController(Context context) {
        this.context = context;
    }

    public String buildUrl(String path) {
        return ApiUrls.getBaseUrl() + path;
    }
}
