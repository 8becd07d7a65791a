package unnamed

import android.app.Application
import com.lorvaria.base.CommonApp

/** The running application, for the string helpers. */
object AppHolder {
    @JvmStatic
    fun getApplication(): Application = CommonApp.getInstance().getApplication()

    /** The label of the installed package [packageName], read through [application]'s package manager. */
    @JvmStatic
    fun getResName(application: Application?, packageName: String): String {
        val pm = (application ?: getApplication()).packageManager
        return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    }
}
