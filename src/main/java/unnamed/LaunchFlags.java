/*
 * A plain static field, not volatile; nothing here resets it after use.
 */
package unnamed;

/** Launch flags: a start that must not count as a cold start sets skipColdStart once. */
public final class LaunchFlags {
    public static boolean skipColdStart;

    private LaunchFlags() {
    }
}
