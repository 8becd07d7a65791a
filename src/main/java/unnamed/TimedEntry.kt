package unnamed

/** A text with the time it was recorded. */
data class TimedEntry(val time: Long, val text: String) {
    companion object {
        @JvmStatic
        fun create(time: Long, text: String) = TimedEntry(time, text)
    }
}
