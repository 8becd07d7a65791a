/*
 * Static accessors over CommonApp for the context, channel and app key; the singleton is needed
 * only for isDebug, the one instance method.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.base.CommonApp;

/** The app's context, channel, device and keys. */
public final class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return DebugFlags.isDebug();
    }

    public static Context getContext() {
        return CommonApp.getInstance().getContext();
    }

    public static String getChannelId() {
        return CommonApp.getInstance().channel();
    }

    public static AppDeviceInfo getDeviceInfo() {
        // Builds a new AppDeviceInfo on each call; it holds no state, so callers may keep or drop
        // it freely.
        return new AppDeviceInfo(getContext());
    }

    /** The key of the manifest meta-data "APP_KEY", or "" when there is none. */
    public static String getAppKey() {
        return CommonApp.getInstance().metaData("APP_KEY");
    }
}
