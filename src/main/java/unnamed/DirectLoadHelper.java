/*
 * matches is true only when sourceId is non-null and equal to positionId: ("a", "a") gives true
 * and ("a", null) gives false.
 */
package unnamed;

/** Direct loading by a configured source position id; tests may force one. */
public final class DirectLoadHelper {
    public static String forcedSourceId;

    public static boolean matches(String positionId, String sourceId) {
        return sourceId != null && sourceId.equals(positionId);
    }
}
