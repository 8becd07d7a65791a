package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects request timings and sends them, and errors, as analytics events. */
public final class StatReporter {
    private static final List<PositionListener> pending = new ArrayList<>();

    static synchronized void add(PositionListener record) {
        pending.add(record);
    }

    public static synchronized void flush() {
        for (PositionListener r : pending) {
            EventReporter.report("ad_position_request", "code", String.valueOf(r.resultCode),
                    "duration", String.valueOf(r.endTime - r.startTime));
        }
        pending.clear();
    }

    public static void reportError(ErrorRecord record) {
        EventReporter.report("ad_error", "message", record.message, "content", record.content);
    }
}
