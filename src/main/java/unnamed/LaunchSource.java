package unnamed;

/** Where the last launch click came from (read by the start page; nothing in this app sets it). */
public final class LaunchSource {
    public static String clickFrom;

    private LaunchSource() {
    }
}
