/*
 * An empty, read-only list of extra hosts; callers use only the base URL.
 */
package unnamed

/** The SDK's extra API hosts: none besides the base URL. */
object Hosts {
    @JvmField
    val DEFAULT: List<String> = emptyList()
}
