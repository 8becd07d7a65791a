/*
 * Pairs the application's package name, which is null when no app is given, with the base URL
 * ApiUrls reports at creation time.
 */
package unnamed

import android.app.Application

/** In test mode the app context also holds which app runs against the test server. */
class ReleaseInspector private constructor(val packageName: String?, val baseUrl: String) {
    companion object {
        @JvmStatic
        fun create(app: Application?) = ReleaseInspector(app?.packageName, ApiUrls.getBaseUrl())
    }
}
