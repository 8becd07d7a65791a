/*
 * Sorts items by size, largest first: sizes 10 and 20 put the 20 item ahead. Long.compare avoids
 * the overflow that subtracting two longs could give.
 */
package unnamed;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.Comparator;

/** Largest item first. */
public class GarbageSizeComparator implements Comparator<SecondLevelGarbageInfo> {
    public final CleanHelper helper;

    public GarbageSizeComparator(CleanHelper helper) {
        this.helper = helper;
    }

    @Override
    public int compare(SecondLevelGarbageInfo a, SecondLevelGarbageInfo b) {
        return Long.compare(b.getGarbageSize(), a.getGarbageSize());
    }
}
