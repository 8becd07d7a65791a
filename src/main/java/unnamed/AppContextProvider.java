package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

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
        return new AppDeviceInfo(getContext());
    }

    /** The key of the manifest meta-data "APP_KEY", or "" when there is none. */
    public static String getAppKey() {
        Context context = getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("APP_KEY") != null) {
                return String.valueOf(info.metaData.get("APP_KEY"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
