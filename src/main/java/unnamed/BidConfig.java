/*
 * Configs live in one static, process-wide map; getConfig returns null for a name that was never
 * put.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The bidding configs of the ad sources by name. */
public final class BidConfig {
    public static final Map<String, Config> configs = new HashMap<>();

    public static class Config {
        public int version;
    }

    public static Config getConfig(String name) {
        return configs.get(name);
    }
}
