package unnamed;

/** Sets up the ad sources' config store anew (after the config's key changed). */
public final class AdDataParser {
    private static final AdDataParser INSTANCE = new AdDataParser();

    public static AdDataParser getInstance() {
        return INSTANCE;
    }

    public void reload() {
        AdSourceConfigStore.getInstance();
    }
}
