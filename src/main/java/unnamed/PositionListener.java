/*
 * Collects a request's start time, result code and source key. setEndTime stores the end time and
 * hands the whole object to StatReporter.
 */
package unnamed;

/** Timing and result of a positions request or of a position's load, reported by {@link StatReporter}. */
public class PositionListener {
    public long startTime;
    public long endTime;
    public int resultCode;
    public String sourceKey;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // StatReporter receives the object here, so set the start time and result code before the
        // end time.
        StatReporter.add(this);
    }

    /** The position was loaded from the source of this key. */
    public void onPositionLoaded(String sourceKey) {
        this.sourceKey = sourceKey;
    }
}
