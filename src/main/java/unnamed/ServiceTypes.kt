package unnamed

/** The server services the app requests from. */
object ServiceTypes {
    /** The plaque (interstitial) config service. */
    const val PLAQUE = "plaque"
}
