package unnamed;

import android.content.SharedPreferences;

/** Settings of an {@link EventTracker}. */
public final class TrackerConfig {
    public boolean notSendInBackground;
    public final SharedPreferences prefs;

    public TrackerConfig(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
