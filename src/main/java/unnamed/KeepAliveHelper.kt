package unnamed

import android.app.Activity

/** Keeps the start of the app's foreground session: the task the start page runs in and the time. */
object KeepAliveHelper {
    var taskId = -1
        private set

    fun start(activity: Activity) {
        taskId = activity.taskId
        SpUtils.putLong("KEY_KEEP_ALIVE_START", System.currentTimeMillis())
    }
}
