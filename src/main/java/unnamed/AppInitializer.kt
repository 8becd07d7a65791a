/*
 * Starts the blankj utilities and MMKV, and must run before any code uses either library.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/** The core every later init step needs: the utility library and the key-value store. */
object AppInitializer {
    @JvmStatic
    fun initCore(app: Application) {
        Utils.init(app)
        MMKV.initialize(app)
    }
}
