package unnamed;

public class TimeUtils {
    /** How long a fetched value stays valid: one day. */
    public static final long VALIDITY_MILLIS = 24L * 60 * 60 * 1000;

    public static boolean isWithinValidity(long now, long last) {
        return now - last < VALIDITY_MILLIS;
    }
}
