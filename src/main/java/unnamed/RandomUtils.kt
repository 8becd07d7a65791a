package unnamed

import kotlin.random.Random

/** Random picks for the config store. */
object RandomUtils {
    /** A number drawn from [range] (both ends included) with [random]. */
    fun randomInt(range: IntRange, random: Random): Int = range.random(random)
}
