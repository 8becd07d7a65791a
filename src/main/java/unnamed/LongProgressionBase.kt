package unnamed

/** Longs from [first] by [step]; [last] is the last one reached that is not past the end. */
open class LongProgressionBase(start: Long, endInclusive: Long, step: Long) {
    val first: Long = start

    /**
     * An empty range, or a step of 0, leaves last at endInclusive.
     */
    val last: Long = when {
        // With step 4 from 1 to 10, floorMod(9, 4) is 1, so last is 9; with step -4 from 10 to 1,
        // last is 2.
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive - start, step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start - endInclusive, -step)
        else -> endInclusive
    }
}
