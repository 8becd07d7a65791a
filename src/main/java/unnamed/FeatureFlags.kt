/*
 * One process-wide switch; @Volatile makes a write on one thread visible to readers on others.
 */
package unnamed

/** Switches of the wake-up features: when enabled, the Xiaomi wake-up ads are held back. */
object FeatureFlags {
    @Volatile
    var enabled = false
}
