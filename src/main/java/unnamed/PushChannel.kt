/*
 * Holds one decoded key string and a single instance, both made when the companion loads and
 * exposed to Java as static fields.
 */
package unnamed

/** The message key push updates arrive on. */
class PushChannel private constructor() {
    companion object {
        @JvmField
        val KEY = StringDecoder.decode("")

        @JvmField
        val instance = PushChannel()
    }
}
