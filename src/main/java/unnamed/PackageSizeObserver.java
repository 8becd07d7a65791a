/*
 * Receives one package's size result from the system's stats callback. On success, it passes that
 * package's internal plus external cache size to CleanHelper.addAppCache, together with the list
 * and the checked flag. Each callback counts the latch down once, so a caller waiting on the latch
 * learns when every queried package has answered.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/** Below API 26: receives one app's sizes from PackageManager.getPackageSizeInfo and adds its cache. */
public class PackageSizeObserver extends IPackageStatsObserver.Stub {
    public final CleanHelper helper;
    public final boolean checked;
    public final ArrayList<SecondLevelGarbageInfo> list;
    public final int level;
    public final CountDownLatch latch;

    public PackageSizeObserver(CleanHelper helper, boolean checked, ArrayList<SecondLevelGarbageInfo> list, int level,
            CountDownLatch latch) {
        this.helper = helper;
        this.checked = checked;
        this.list = list;
        this.level = level;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        try {
            if (succeeded && stats != null) {
                // Both cache sizes are added, e.g. 3 MB internal and 1 MB external give 4 MB.
                helper.addAppCache(list, stats.packageName, stats.cacheSize + stats.externalCacheSize, checked);
            }
        } finally {
            // This sits in finally, so a failing addAppCache or a failed result still releases the
            // waiter.
            latch.countDown();
        }
    }
}
