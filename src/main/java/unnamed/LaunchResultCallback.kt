package unnamed

/** The launch callback a sub-process config carries (the SDK reads it; no app code calls it). */
class LaunchResultCallback
