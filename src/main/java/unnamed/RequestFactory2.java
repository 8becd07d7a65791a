/*
 * Static helpers for pages: the status bar's look and height, the page's package name, a service's
 * URL from ImageTypeParser, and a GET call on DateUtils' HTTP client.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.blankj.utilcode.util.BarUtils;

/** Window and package helpers of pages. */
public final class RequestFactory2 {
    /** Makes the status bar transparent over the page, with dark icons when lightMode. */
    public static void setup(Activity activity, boolean lightMode) {
        // Transparency is set first and the icon mode second; true asks for dark icons.
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }

    public static String packageNameOf(Activity activity) {
        return activity.getPackageName();
    }

    public static int getStatusBarHeight(Resources resources) {
        // The resources argument is ignored, because BarUtils reads the height itself.
        return BarUtils.getStatusBarHeight();
    }

    /** The server URL of a service (see ServiceTypes). */
    public static String getService(String service) {
        return ImageTypeParser.buildUrl(service);
    }

    /** A GET call of the URL with the app's HTTP client. */
    public static okhttp3.Call createCall(String url) {
        // The call is only built here; it is sent when the caller runs execute() or enqueue(). A
        // malformed URL makes the builder throw IllegalArgumentException.
        return DateUtils.getHttpClient().newCall(new okhttp3.Request.Builder().url(url).build());
    }
}
