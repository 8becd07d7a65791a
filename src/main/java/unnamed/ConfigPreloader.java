/*
 * preload() calls the common settings getter once and discards its answer; only the call itself
 * matters, so it has to run before the first real reader.
 */
package unnamed;

import com.lorvaria.cleaner.utils.CommonSettingConfig;

/** Reads the stored common config into memory before the start page needs it. */
public final class ConfigPreloader {
    private ConfigPreloader() {
    }

    public static void preload() {
        CommonSettingConfig.getInstance().getCommonConfig();
    }
}
