/*
 * Each start overwrites the stored wall-clock time, in milliseconds.
 */
package unnamed

import android.app.Activity

/** Keeps the start time of the app's foreground session. */
object KeepAliveHelper {
    fun start(activity: Activity) {
        SpUtils.putLong("KEY_KEEP_ALIVE_START", System.currentTimeMillis())
    }
}
