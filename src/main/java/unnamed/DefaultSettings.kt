/*
 * An empty, read-only map; @JvmField exposes it to Java as a static field.
 */
package unnamed

/** The switches set in every process: none beyond the config's own. */
object DefaultSettings {
    @JvmField
    val value: Map<String, Any?> = emptyMap()
}
