package unnamed

/** One item of an ad trace; the string helpers print it and its class name. */
open class TraceItem
