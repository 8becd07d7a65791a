/*
 * Logs a failed config with its source; otherwise adds one to that source's exposure count for the
 * day.
 */
package unnamed

import org.json.JSONObject

/**
 * Takes the plaque config asked for on a wake-up from source [value]: a config that came counts as one plaque
 * exposure of that source today, counted per source and day.
 */
class PlaqueResponseHandler(val value: String) {
    fun onResult(config: JSONObject?) {
        if (config == null) {
            PrefsUtils.log(value + " plaque config failed", AppLaunchHelper.getLogTag())
            return
        }
        // The key joins the prefix, the source and today's value, so each source and each day
        // count on their own, and a new day starts a new key.
        val key = AppLaunchHelper.KEY_COUNT_EXPOSE + value + PrefsUtils.today()
        Prefs.putInt(key, Prefs.getInt(key) + 1)
    }
}
