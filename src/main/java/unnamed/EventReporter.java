package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports analytics events. No analytics SDK runs here, so each event is written to the log
 * (tag "EventReporter") as its name and its properties in JSON.
 */
public final class EventReporter {
    static final String TAG = "EventReporter";

    /** Reports an event with properties given as key, value, key, value... */
    public static void report(String event, String... keyValues) {
        JSONObject props = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            try {
                props.put(keyValues[i], keyValues[i + 1]);
            } catch (JSONException ignored) {
                // a null key: nothing to store
            }
        }
        track(event, props);
    }

    public static void report(ReportEvent event) {
        report("report_event", "type", String.valueOf(event.type), "message", event.message);
    }

    public static void track(String event, JSONObject props) {
        Log.i(TAG, event + " " + props);
    }
}
