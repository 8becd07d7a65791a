package unnamed;

/** Where the last launch click came from (set by the launcher entry points, read by the start page). */
public final class LaunchSource {
    public static String clickFrom;

    private LaunchSource() {
    }
}
