/*
 * Two process-wide sets, one by numeric position and one by id string; adding a repeat changes
 * nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Ad positions already requested once in this process. */
public final class PositionCache {
    public static final Set<Integer> firstAdPositions = new HashSet<>();
    public static final Set<String> firstAdPosIds = new HashSet<>();
}
