/*
 * One shared instance reads per-position boolean flags from SpUtils, each under a key made of
 * LogUtil.decode's result followed by the position, with false as the default. isEnabled turns a
 * possibly null Boolean into true only for TRUE. getInstance is typed as ConfigStore, so callers
 * cast to reach these methods.
 */
package unnamed;

/** The app's store of per-position config flags (whether a position's request has its own timeout). */
public final class ConfigStoreImpl implements ConfigStore {
    private static final ConfigStoreImpl INSTANCE = new ConfigStoreImpl();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public Boolean getConfig(String position) {
        return SpUtils.getBoolean(LogUtil.decode("") + position, false);
    }

    public boolean isEnabled(Boolean config) {
        return config != null && config;
    }
}
