package unnamed;

import com.defianttech.recovery.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Media of one month: date is the month's first millisecond (Long.MAX_VALUE for the fallback group). */
public class MediaGroup {
    /**
     * Plain holder; items starts as an empty mutable list for callers to fill.
     */
    public long date;
    public List<LocalMedia> items = new ArrayList<>();
}
