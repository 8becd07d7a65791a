/*
 * All three methods return the same reference they receive, so null stays null and any string
 * stays unchanged.
 */
package unnamed;

/** Hidden-string helper: the strings stay hidden, so each form gives its input back unchanged. */
public final class LogUtil {
    public static String decode(String s) {
        return s;
    }

    public static String log(String s) {
        return s;
    }

    public static String format(String s) {
        return s;
    }
}
