/*
 * Fills GarbageScanner.appCacheGarbage with per-app cache entries, then sends message 3. On
 * Android O and later it delegates to CleanHelper.scanAppCaches. On older releases it lists
 * installed non-system apps, reaches getPackageSizeInfo through reflection and queries the apps
 * one at a time. For each app it waits on a latch handed to a PackageSizeObserver, which adds to a
 * shared result list that is finally sorted with GarbageSizeComparator.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

// 应用缓存扫描任务类
public class AppCacheScanner implements Runnable {
    public final ScanTask task;
    public AppCacheScanner(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        StatsReporter.StatsReporterHolder.instance.reportStart("type_appCache");
        // 如果应用缓存垃圾列表为空或大小为0，扫描应用缓存
        if (task.scanner.appCacheGarbage == null || task.scanner.appCacheGarbage.size() == 0) {
            // On O and later a failure is only printed, so appCacheGarbage keeps what it held,
            // normally the empty list set by startScan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    task.scanner.appCacheGarbage = task.scanner.helper.scanAppCaches(true);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (task.scanner.appCacheGarbage != null) {
                    task.scanner.appCacheGarbage.size();
                }
            } else {
                GarbageScanner scanner = task.scanner;
                CleanHelper helper = scanner.helper;
                // The scan level is passed to every observer along with the shared result list.
                int level = task.level;
                Objects.requireNonNull(helper);
                ArrayList<SecondLevelGarbageInfo> list;
                try {
                    List<ApplicationInfo> installedApplications = AppContext.AppContextHolder.instance.context
                            .getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                    list = new ArrayList<>();
                    if (installedApplications != null && installedApplications.size() > 0) {
                        // 去掉系统应用
                        for (int i = 0; i < installedApplications.size(); i++) {
                            // After a removal, i is stepped back so the shifted element is checked.
                            if ((installedApplications.get(i).flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                                installedApplications.remove(i);
                                i--;
                            }
                        }
                        // The Method is kept in a field on the helper. If it cannot be found, the
                        // outer catch sets the result to null.
                        helper.getPackageSizeInfoMethod = AppContext.AppContextHolder.instance.context.getPackageManager().getClass()
                                .getMethod("getPackageSizeInfo", String.class, android.content.pm.IPackageStatsObserver.class);
                        // 逐个获取应用大小，等待回调完成后再处理下一个
                        for (ApplicationInfo info : installedApplications) {
                            // A fresh latch per app makes the loop strictly sequential. Await
                            // blocks until the observer counts the latch down, and if that never
                            // happens this thread waits indefinitely.
                            CountDownLatch latch = new CountDownLatch(1);
                            helper.getPackageSizeInfoMethod.invoke(AppContext.AppContextHolder.instance.context.getPackageManager(),
                                    info.packageName, new PackageSizeObserver(helper, false, list, level, latch));
                            latch.await();
                        }
                        try {
                            // A sort failure is ignored, leaving the list in the order the
                            // callbacks added items.
                            Collections.sort(list, new GarbageSizeComparator(helper));
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else {
                        // With no installed apps the result is null, not empty.
                        list = null;
                    }
                } catch (Exception e) {
                    e.getMessage();
                    list = null;
                }
                scanner.appCacheGarbage = list;
            }
        }
        StatsReporter.StatsReporterHolder.instance.reportEnd("type_appCache");
        task.scanner.handler.sendEmptyMessage(3);
    }
}
