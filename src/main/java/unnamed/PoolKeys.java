/*
 * Builds a pool key as LogUtil.decode's result followed by the position id.
 */
package unnamed;

/** The pool key of an ad position. */
public final class PoolKeys {
    public static String of(String positionId) {
        return LogUtil.decode("") + positionId;
    }
}
