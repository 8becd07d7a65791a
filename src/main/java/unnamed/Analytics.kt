/*
 * Sends the name and value to EventReporter with one fixed decoded argument between them.
 */
package unnamed

/** One named step of the app's start, sent as a tracking event. */
object Analytics {
    @JvmStatic
    fun event(name: String, value: String) {
        EventReporter.report(name, StringDecoder.decode(""), value)
    }
}
