/*
 * Keeps one process-wide PushBean that callers set and read directly. A bean's fields are fixed at
 * construction, so a new config replaces the whole object.
 */
package unnamed

/** The full-screen push configuration in force; null while none is set. */
object PushState {
    @JvmField
    var pushBean: PushBean? = null
}

class PushBean(
    val id: String?,
    val jumpConfig: String?,
    val imageUrl: String?,
    val closeType: Int,
    val autoClose: Boolean,
    val autoCloseTime: Int,
    /** At most this many pushes a day. */
    val lscTryTimes: Int
)
