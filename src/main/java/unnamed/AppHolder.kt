/*
 * A Kotlin object that gives Java callers the Application and package labels as statics through
 * @JvmStatic, backed by CommonApp and AppUtils.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.lorvaria.base.CommonApp

/** The running application, for the string helpers. */
object AppHolder {
    @JvmStatic
    fun getApplication(): Application = CommonApp.getInstance().getApplication()

    /** The label of the installed package [packageName]. */
    @JvmStatic
    fun getAppName(application: Application?, packageName: String): String = AppUtils.getAppName(packageName)
}
