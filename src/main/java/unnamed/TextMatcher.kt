package unnamed

/** Text matching for the scene URLs. */
object TextMatcher {
    /** Whether [text] has [prefix] at [startIndex]; a null text matches nothing. */
    @JvmStatic
    fun compare(text: String?, prefix: String, ignoreCase: Boolean, startIndex: Int): Boolean {
        return text != null && text.startsWith(prefix, startIndex, ignoreCase)
    }
}
