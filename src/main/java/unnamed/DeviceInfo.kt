package unnamed

import android.app.Application
import android.content.Context
import android.provider.Settings
import java.io.File

object DeviceInfo {
    /** Reports the device flags to the server through the launch module, with the other start reports. */
    @JvmStatic
    fun collect(app: Application?) {
        if (app != null) Handler2.postDelayed({ AppInit.module.collectDeviceInfo(app) }, 3000L)
    }

    @JvmStatic
    fun isRooted(context: Context): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    @JvmStatic
    fun isDeveloperMode(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
}
