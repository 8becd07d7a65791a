package unnamed

import org.json.JSONObject

/** One named step of the app's start, sent as a tracking event. */
object Analytics {
    @JvmStatic
    fun event(name: String, value: String) {
        EventReporter.track(name, JSONObject().put(StringDecoder.decode(""), value))
    }
}
