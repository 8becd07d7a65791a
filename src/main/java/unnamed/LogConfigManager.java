/*
 * Keeps the set of enabled business log categories in one shared instance. The static default set
 * lists every category. The constructor copies it, and resetConfigs rebuilds the enabled set from
 * the defaults and then removes the given categories.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.common.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * @apiNote 业务日志配置，默认输出所有内容
 */
public class LogConfigManager {

    /** 默认打印所有日志配置 */
    public static final Set<LogConfigE> DEFAULT_LOG_CONFIGS = new HashSet<>();

    static {
        DEFAULT_LOG_CONFIGS.add(LogConfigE.USER_TAG);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AD_LOAD);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.PUSH);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_LOG_CONFIGS.add(LogConfigE.AD_CACHE_POOL);
    }

    /** 启用的日志输出配置 */
    public final Set<LogConfigE> enabledConfigs = new HashSet<>();

    /** 单例持有者 */
    public static class SingletonHolder {
        /**
         * The holder class is only initialized when getInstance first reads INSTANCE, and class
         * initialization runs once, so one manager is created.
         */
        public static final LogConfigManager INSTANCE = new LogConfigManager();
    }

    public static LogConfigManager getInstance() {
        LogConfigManager instance = SingletonHolder.INSTANCE;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }

    private LogConfigManager() {
        // A new manager starts with every default category enabled.
        enabledConfigs.addAll(DEFAULT_LOG_CONFIGS);
    }

    public void resetConfigs(LogConfigE[] disabledConfigs) {
        // Each call starts again from the defaults, so a category disabled by an earlier call
        // comes back unless it is passed again.
        enabledConfigs.clear();
        enabledConfigs.addAll(DEFAULT_LOG_CONFIGS);

        // A null array disables nothing, so every default stays enabled.
        if (disabledConfigs != null) {
            for (LogConfigE config : disabledConfigs) {
                // Duplicate or already absent categories in the array are harmless, because
                // removing a missing element does nothing.
                enabledConfigs.remove(config);
            }
        }
    }
}
