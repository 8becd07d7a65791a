package unnamed

/** Hidden strings of the notification code: only serves hiding, so it gives its input back unchanged. */
object StringCodec {
    fun decode(s: String): String = s
}
