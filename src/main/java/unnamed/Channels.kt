/*
 * An immutable empty list, exposed to Java callers as a static field.
 */
package unnamed

/** The SDK's extra channels: none. */
object Channels {
    @JvmField
    val DEFAULT: List<String> = emptyList()
}
