/*
 * Copies a CacheConfig's key and position list into a plain object; the list is the same one the
 * config holds.
 */
package unnamed;

import java.util.List;

/** The position configs of an ad config, cached as JSON. */
public class PositionConfigSnapshot {
    public List<CacheConfig.PositionConfig> positionConfigs;
    public String configKey;

    public PositionConfigSnapshot(CacheConfig config) {
        this.positionConfigs = config.positionConfigs;
        this.configKey = config.configKey;
    }
}
