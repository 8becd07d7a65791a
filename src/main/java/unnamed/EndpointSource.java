/*
 * Subclasses supply the endpoint. buildUrl joins base, endpoint and path with no separators, so
 * base "api/", endpoint "user" and path "/info" give "api/user/info".
 */
package unnamed;

import android.content.Context;

/** Requests of one server endpoint: URLs are the API base URL, the endpoint and the path. */
public abstract class EndpointSource {
    public final Context context;

    public EndpointSource(Context context) {
        this.context = context;
    }

    public abstract String getEndpoint();

    public String buildUrl(String path) {
        return ApiUrls.getBaseUrl() + getEndpoint() + path;
    }

    public NetRequest.Builder newRequestBuilder() {
        return NetRequest.builder(context);
    }
}
