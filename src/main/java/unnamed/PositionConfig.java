/*
 * One shared set of position ids decides backup use. isBackupEnabled checks only the position id
 * and does not read the pool key.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Ad positions that may fall back on the backup pool. */
public final class PositionConfig {
    private static final PositionConfig INSTANCE = new PositionConfig();

    public final Set<String> backupPositions = new HashSet<>();

    public static PositionConfig getInstance() {
        return INSTANCE;
    }

    public boolean isBackupEnabled(String positionId, String poolKey) {
        return backupPositions.contains(positionId);
    }
}
