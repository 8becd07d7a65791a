package unnamed;

/** A request's URL: the API base URL and the path. */
public class UrlProvider {
    public String buildUrl(String path) {
        return ApiUrls.getBaseUrl() + path;
    }
}
