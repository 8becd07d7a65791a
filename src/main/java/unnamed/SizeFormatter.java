package unnamed;

import java.util.Locale;

import kotlin.Pair;

/** Byte sizes as a number text and its unit. */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** E.g. 1536 gives ("1.5", "KB"); values under 1 KB stay in B. */
    public static Pair<String, String> formatSize(long bytes) {
        double value = Math.max(0, bytes);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new Pair<>(String.format(Locale.US, "%.1f", value), UNITS[unit]);
    }

    /** The size in GB. */
    public static double toSizeValue(long bytes) {
        return bytes / (1024.0 * 1024.0 * 1024.0);
    }
}
