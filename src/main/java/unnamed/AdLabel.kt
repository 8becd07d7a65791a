package unnamed

/** A label shown on an ad; the string helpers print it and its class name. */
open class AdLabel
