package unnamed

import android.app.Application

/** Whether the start page is on screen, and the application it runs in. */
object StartPageState {
    var application: Application? = null
        private set

    @Volatile
    var isShowing = false
        private set

    fun init(app: Application) {
        application = app
    }

    fun setShowing(showing: Boolean) {
        isShowing = showing
    }
}
