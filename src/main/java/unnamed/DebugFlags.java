package unnamed;

import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

/** Debug switch: true when the installed app is debuggable. */
public final class DebugFlags {
    public static boolean isEnabled() {
        return (CommonApp.getInstance().getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isEnabled();
    }
}
