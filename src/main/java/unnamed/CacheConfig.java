/*
 * A bean whose public fields mirror the server's ad config, nested into switch settings,
 * per-position configs and groups of sources. Boxed fields such as sampleRate and floorPrice stay
 * null unless a value is set. The int and boolean fields default to 0 and false instead.
 */
package unnamed;

import java.util.List;

/** The ad config the server sends (fastjson bean), cached as JSON in MMKV. */
public class CacheConfig {
    public String requestTag;
    public SwitchConfig adSwitch;
    public List<String> whiteList;
    public Integer sampleRate;
    public String ecpmFloor;
    public String ecpmRatio;
    public String encryptedKey;
    public String configKey;
    public List<PositionConfig> positionConfigs;
    public List<SourceGroup> sourceGroups;
    public int maxRetryCount;
    public int timeoutMs;

    public static class SwitchConfig {
        public List<String> productIds;
        public boolean forceAllow;
        public boolean adEnabled;
        public boolean biddingEnabled;
        public Double floorPrice;
        public List<String> blackList;
        public boolean defaultAllow;
        public int strategyLimit;
        public int strategyPeriod;
        public int strategyMode;
        public List<String> strategyEntries;
    }

    public static class PositionConfig {
        public int positionId;

        /** The config of a position the server did not name. */
        public static PositionConfig createDefault() {
            // Every field keeps its Java default, so positionId is 0.
            return new PositionConfig();
        }
    }

    public static class SourceGroup {
        public String groupId;
        public List<SourceItem> sources;
    }

    public static class SourceItem {
        public String sourceId;
    }
}
