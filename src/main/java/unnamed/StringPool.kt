package unnamed

/** Hidden-string helper: the strings stay hidden, so it gives its input back unchanged. */
object StringPool {
    fun choose(s: String): String = s
}
