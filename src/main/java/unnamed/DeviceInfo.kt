/*
 * collect hands device reporting to the launch module three seconds later through Handler2 and
 * skips a null app. isRooted and isDeveloperMode ask the utility library's DeviceUtils on each
 * call.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.DeviceUtils

object DeviceInfo {
    /** Reports the device flags to the server through the launch module, with the other start reports. */
    @JvmStatic
    fun collect(app: Application?) {
        if (app != null) Handler2.postDelayed({ AppInit.module.collectDeviceInfo(app) }, 3000L)
    }

    @JvmStatic
    fun isRooted(context: Context): Boolean = DeviceUtils.isDeviceRooted()

    @JvmStatic
    fun isDeveloperMode(context: Context): Boolean = DeviceUtils.isDevelopmentSettingsEnabled()
}
