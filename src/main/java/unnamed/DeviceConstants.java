package unnamed;

/** Device keys. */
public final class DeviceConstants {
    /** The key used when none is given. */
    public static final String defaultKey = "";
}
