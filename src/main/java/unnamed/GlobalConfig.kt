/*
 * Shared switch map that every set call merges into; a key that is set again is overwritten, and
 * nothing here ever removes a key.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The switches every part of the app reads; each [set] adds to them. */
object GlobalConfig {
    @JvmField
    val values: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmStatic
    fun set(settings: Map<String, Any?>) {
        // Null values are skipped because ConcurrentHashMap rejects null values, so a null never
        // clears a key that is already set.
        for ((k, v) in settings) if (v != null) values[k] = v
    }
}
