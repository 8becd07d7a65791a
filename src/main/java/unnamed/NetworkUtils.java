/*
 * Reports connectivity through blankj's NetworkUtils; the context argument is not read.
 */
package unnamed;

import android.content.Context;

/** Network state. */
public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
