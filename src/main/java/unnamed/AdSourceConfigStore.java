/*
 * Keeps one shared map of source configs, created lazily; reset drops the instance so the next
 * getInstance starts with an empty map.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** The ad sources' configs by source key; reset when the config's key changes. */
public final class AdSourceConfigStore {
    public static AdSourceConfigStore instance;

    public final Map<String, AdSourceIDConfig> sourceConfigs = new HashMap<>();

    public static synchronized AdSourceConfigStore getInstance() {
        if (instance == null) {
            instance = new AdSourceConfigStore();
        }
        return instance;
    }

    /**
     * Code that still holds the old instance keeps reading the old map, so fetch it through
     * getInstance after a reset.
     */
    public static synchronized void reset() {
        instance = null;
    }
}
