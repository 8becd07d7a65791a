/*
 * Reads the Android ID through DeviceUtils on every call; the constructor keeps nothing from the
 * Context.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

/** Identity of this device. */
public final class AppDeviceInfo {
    public AppDeviceInfo(Context context) {
    }

    public String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }
}
