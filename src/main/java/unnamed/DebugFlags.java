/*
 * isDebug and isEnabled give the same answer, read from the app's debuggable flag through AppUtils
 * on each call.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** Debug switch: true when the installed app is debuggable. */
public final class DebugFlags {
    public static boolean isEnabled() {
        return AppUtils.isAppDebug();
    }

    public static boolean isDebug() {
        return isEnabled();
    }
}
