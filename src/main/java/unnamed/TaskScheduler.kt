package unnamed

import android.os.Handler
import android.os.HandlerThread

/** The background thread the SDK's scheduled work runs on; started once by the main process. */
class TaskScheduler private constructor() {
    var handler: Handler? = null
        private set

    @Synchronized
    fun start() {
        if (handler != null) return
        val thread = HandlerThread("task-scheduler")
        thread.start()
        handler = Handler(thread.looper)
    }

    companion object {
        private val INSTANCE = TaskScheduler()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
