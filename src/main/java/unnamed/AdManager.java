package unnamed;

import android.content.Intent;

import com.xiang.yun.major.adcore.core.IAdListener;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The app's ad state, config and wallpaper ad settings. */
public class AdManager {
    /** The ad unit of the plaque ad. */
    public static String adUnitId = StringDecoder.decode("");

    private static final AdManager INSTANCE = new AdManager();

    private final State state = new State();
    private final Config config = new Config();
    private final Settings settings = new Settings();

    /** The handler of the ad this manager loads, and who hears of that ad's events. */
    public XYAdHandler adHandler;
    public IAdListener listener;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager() {
    }

    public State getState() {
        return state;
    }

    public Config getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    /** Destroys the ad handler and drops what this manager holds. */
    public void release() {
        if (adHandler != null) {
            adHandler.destroy();
            adHandler = null;
        }
        listener = null;
        state.setMode(0);
    }

    /** The current ad mode (0 normal; 2 before a full-screen push page). */
    public static final class State {
        private volatile int mode;

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    /** Whether the VIP ticket start is on; a launch intent may switch it. */
    public static final class Config {
        static final String KEY_VIP_TICKET = "KEY_VIP_TICKET_ENABLED";

        public boolean isVipTicketEnabled() {
            return SpUtils.getBoolean(KEY_VIP_TICKET, false);
        }

        public boolean useVipStartupView() {
            return isVipTicketEnabled();
        }

        /** Takes the VIP ticket switch from the intent's extra of the same key, if present. */
        public void handleIntent(Intent intent) {
            if (intent != null && intent.hasExtra(KEY_VIP_TICKET)) {
                SpUtils.putBoolean(KEY_VIP_TICKET, intent.getBooleanExtra(KEY_VIP_TICKET, false));
            }
        }
    }

    /** Wallpaper ad settings: the preview flag and the popup config of each part of the day. */
    public static final class Settings {
        private volatile boolean preview;

        public void setPreview(boolean preview) {
            this.preview = preview;
        }

        public boolean isPreview() {
            return preview;
        }

        public String getAfternoonConfig() {
            return Prefs.sp().getString("KEY_WALLPAPER_AFTERNOON_CONFIG", "");
        }

        public String getEveningConfig() {
            return Prefs.sp().getString("KEY_WALLPAPER_EVENING_CONFIG", "");
        }
    }
}
