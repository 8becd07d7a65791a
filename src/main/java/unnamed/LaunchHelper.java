/*
 * Each prepare call replaces the previous path; nothing here clears it after launch.
 */
package unnamed;

/** Keeps the landing path about to be launched directly. */
public final class LaunchHelper {
    public static String preparedPath;

    public static void prepare(String path) {
        preparedPath = path;
    }
}
