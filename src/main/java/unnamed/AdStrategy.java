/*
 * Base of the automatic strategies; enabled starts false for each.
 */
package unnamed;

/** An automatic ad strategy whose parameters the ad config sets. */
public abstract class AdStrategy {
    public boolean enabled;
}
