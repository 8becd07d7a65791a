/*
 * Static in-memory caches for the ad SDK. The ad config is loaded from MMKV on first demand and
 * then reused. Position configs and pre-strategy ids are kept in maps keyed by position. All
 * fields are public and shared by every caller.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The ad SDK's caches: the ad config (MMKV), position configs and pre-strategy ids. */
public final class AdCache {
    public static final String CONFIG_STORE_ID = LogUtil.decode("");
    public static final String KEY_DECRYPTED_KEY = LogUtil.decode("");
    public static final String KEY_CONFIG = LogUtil.decode("");
    public static final String KEY_POSITION_SNAPSHOT = LogUtil.decode("");
    public static final String KEY_POSITIONS = LogUtil.decode("");

    public static CacheConfig cachedConfig;
    public static String firstSessionId;
    public static final Set<String> preStgPositions = new HashSet<>();
    public static final Map<String, String> preStgIds = new HashMap<>();
    public static final Map<String, PositionConfigBean> positionConfigs = new HashMap<>();

    /** The config last fetched, else the one cached in MMKV, else null. */
    public static CacheConfig getCachedConfig() {
        // MMKV is read only while nothing is cached. After one successful parse, later calls
        // return the held object. If no JSON is stored, the field stays null and the next call
        // tries again.
        if (cachedConfig == null) {
            String json = MmkvProvider.get(CONFIG_STORE_ID).decodeString(KEY_CONFIG, null);
            if (json != null) {
                cachedConfig = JSON.parseObject(json, CacheConfig.class);
            }
        }
        return cachedConfig;
    }

    public static String getPreStgId(String position) {
        // Returns null for a position with no stored id.
        return preStgIds.get(position);
    }

    public static void put(String adPosId, PositionConfigBean config) {
        // A second put for the same id replaces the first config.
        positionConfigs.put(adPosId, config);
    }
}
