package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/** Identity of this device. */
public final class AppDeviceInfo {
    private final Context context;

    public AppDeviceInfo(Context context) {
        this.context = context;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
