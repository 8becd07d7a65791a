/*
 * report turns key-value pairs into a JSONObject and hands it to track, which sends it through the
 * analytics SDK's shared instance.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports analytics events through the analytics SDK, with their properties in JSON. */
public final class EventReporter {
    /** Reports an event with properties given as key, value, key, value... */
    public static void report(String event, String... keyValues) {
        JSONObject props = new JSONObject();
        // Pairs are read two at a time and a trailing odd key is dropped: ("a", "1", "b") gives
        // {"a": "1"}.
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
        // A null message leaves the "message" key out, since JSONObject.put removes a key given a
        // null value.
        report("report_event", "type", String.valueOf(event.type), "message", event.message);
    }

    public static void track(String event, JSONObject props) {
        SensorsDataAPI.sharedInstance().track(event, props);
    }
}
