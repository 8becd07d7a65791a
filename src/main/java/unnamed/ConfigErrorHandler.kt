/*
 * A single stateless object that logs every error message at warning level under the AppConfig
 * tag.
 */
package unnamed

import android.util.Log

/** The start page's handler of a config list that could not be had: logged, the page goes on. */
object ConfigErrorHandler : AppConfigRepository.ErrorCallback {
    override fun onError(message: String) {
        Log.w("AppConfig", message)
    }
}
