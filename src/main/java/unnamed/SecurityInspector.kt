/*
 * Builds a map of three facts: the package name, which is null without an app, the device model,
 * and the SDK level as text, for example "sdk" to "33".
 */
package unnamed

import android.app.Application
import android.os.Build

/** Debug builds register the build facts with the app context, for inspection. */
object SecurityInspector {
    @JvmStatic
    fun getBuildInfo(app: Application?): Map<String, String?> = mapOf(
        "package" to app?.packageName, "model" to Build.MODEL, "sdk" to Build.VERSION.SDK_INT.toString()
    )
}
