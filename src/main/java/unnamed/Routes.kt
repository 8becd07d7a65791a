/*
 * An empty, read-only map exposed as a static field, so every lookup finds nothing.
 */
package unnamed

/** The SDK's extra page routes: none. */
object Routes {
    @JvmField
    val DEFAULT: Map<String, String> = emptyMap()
}
