/*
 * Holds the last group passed to onLoaded; the field is volatile, so other threads see the newest
 * group.
 */
package unnamed

import com.alibaba.fastjson.JSONObject

/** Keeps the user group of the global config for the pages that follow. */
object GlobalConfigCallback {
    @Volatile
    var userGroup: JSONObject? = null
        private set

    fun onLoaded(group: JSONObject?) {
        userGroup = group
    }
}
