package unnamed

import android.util.Log

/** Text helpers of the plaque switches. */
object TextUtil {
    fun compare(a: String, b: String): Int = a.compareTo(b)

    /** Logs the parts, joined, under the tag. */
    fun log(tag: String, a: String, b: String, c: String) {
        Log.d(tag, a + b + c)
    }
}
