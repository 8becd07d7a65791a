package unnamed

/** The init callback a sub-process config carries (the SDK reads it; no app code calls it). */
class SubProcessInitCallback private constructor() {
    companion object {
        @JvmField
        val instance = SubProcessInitCallback()
    }
}
