/*
 * Starts a scan by handing the five category scanners to TaskExecutor. On its own thread it then
 * loads scan paths and known packages from the database and splits the surviving paths among four
 * range tasks. Its exits end the database step with message 8 or 10, or with the four chunk
 * messages that lead mergeChunkResults to set dbScanDone. The scanners reach the shared
 * GarbageScanner through the scanner field, and level is passed on unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.util.List;
import java.util.Objects;

/**
 * 扫描任务
 * 包括：APK安装包、内存、系统垃圾、应用缓存、Android/data目录，以及数据库中记录的扫描路径
 */
public class ScanTask implements Runnable {
    public final GarbageScanner scanner;
    public final int level;

    public ScanTask(GarbageScanner scanner, int level) {
        this.scanner = scanner;
        this.level = level;
    }

    @Override
    public void run() {
        // 开启任务
        // 提交APK文件扫描任务（异步）
        TaskExecutor.execute(new ApkScanner(this));
        // 提交内存垃圾扫描任务（异步）
        TaskExecutor.execute(new MemoryScanner(this));
        // 提交系统缓存扫描任务（异步）
        TaskExecutor.execute(new SystemCacheScanner(this));
        // 提交应用缓存扫描任务（异步）
        TaskExecutor.execute(new AppCacheScanner(this));
        // 提交Android Data扫描任务（异步）
        TaskExecutor.execute(new AndroidDataScanner(this));

        StatsReporter.StatsReporterHolder.instance.reportStart("type_db");
        StatsReporter.StatsReporterHolder.instance.reportEnd("type_db");
        // If merged results are already present, the database step is skipped and message 10 marks
        // it done.
        List<OneLevelGarbageInfo> list = scanner.mergedGarbage;
        if (list != null && list.size() != 0) {
            scanner.handler.sendEmptyMessage(10);
            return;
        }
        try {
            // 获取垃圾数据仓库单例
            if (GarbageRepository.instance == null) {
                synchronized (GarbageRepository.class) {
                    if (GarbageRepository.instance == null) {
                        GarbageRepository.instance = new GarbageRepository();
                    }
                }
            }
            GarbageRepository repository = GarbageRepository.instance;
            Objects.requireNonNull(repository);
            // 从数据库读取扫描路径
            List<ScanPath> pathList;
            try {
                QueryBuilder<ScanPath> pathBuilder = DaoProvider.Holder.instance.getSession().queryBuilder(ScanPath.class);
                // A query failure is printed and treated as no paths, which ends the database step
                // with message 8.
                pathList = new QueryExecutor<>(pathBuilder).list();
            } catch (Throwable e) {
                e.printStackTrace();
                e.toString();
                pathList = null;
            }
            scanner.scanPaths = pathList;
            if (scanner.listener != null) {
                scanner.listener.onPathCount(scanner.scanPaths.size());
            }
            // 如果路径为空，发送消息
            if (scanner.scanPaths == null || scanner.scanPaths.size() <= 0) {
                scanner.handler.sendEmptyMessage(8);
                return;
            }

            List<InstalledPackage> packageList;
            try {
                DaoSession session = DaoProvider.Holder.instance.getSession();
                QueryBuilder<InstalledPackage> builder = session.queryBuilder(InstalledPackage.class);
                QueryExecutor<InstalledPackage> executor = new QueryExecutor<>(builder);
                executor.orderBy("packageName");
                // Packages come back sorted by package name. A failure or an empty result ends the
                // step with message 10.
                packageList = executor.list();
            } catch (Throwable e) {
                e.printStackTrace();
                packageList = null;
            }

            scanner.knownPackages = packageList;
            if (scanner.knownPackages == null || scanner.knownPackages.size() == 0) {
                scanner.handler.sendEmptyMessage(10);
                return;
            }
            // 检查排除扫描目录
            int remainingRealPaths = -1;
            if (scanner.knownPackages != null && scanner.knownPackages.size() > 0) {
                int i = 0;
                // i advances only on a kept path, because a removal shifts the next path into slot
                // i. For example, [a, empty, b excluded, c] leaves [a, c], with i ending at 2 and
                // kept paths stored in normalized form.
                while (i < this.scanner.scanPaths.size()) {
                    String normalizedPath = PackageUtils.normalizePath(this.scanner.scanPaths.get(i).path);
                    if (!TextUtils.isEmpty(normalizedPath)) {
                        if (!CleanHelper.isExcluded(normalizedPath)) {
                            this.scanner.scanPaths.get(i).path = normalizedPath;
                            i++;
                        } else {
                            this.scanner.scanPaths.remove(i);
                        }
                    } else {
                        this.scanner.scanPaths.remove(i);
                    }
                }

                // After the loop, i equals the filtered list size, which both the first and fourth
                // tasks receive as pathCount.
                remainingRealPaths = i;

                // 将扫描路径分成四段并行扫描（异步）
                if (this.scanner.scanPaths.size() > 0) {
                    // This is integer division: 10 paths give chunkSize 2. Fewer than 4 paths give
                    // 0, and only the fourth task then gets bounds that differ.
                    int chunkSize = this.scanner.scanPaths.size() / 4;
                    TaskExecutor.execute(new FirstRangeTask(this, chunkSize, remainingRealPaths));
                    TaskExecutor.execute(new SecondRangeTask(this, chunkSize));
                    TaskExecutor.execute(new ThirdRangeTask(this, chunkSize));
                    TaskExecutor.execute(new FourthRangeTask(this, chunkSize, remainingRealPaths));
                    return;
                } else {
                    scanner.handler.sendEmptyMessage(8);
                    return;
                }
            } else {
                scanner.handler.sendEmptyMessage(8);
            }
        } catch (Exception e) {
            // Any other failure still sends message 8, so publishResultsIfReady is not left
            // waiting on dbScanDone.
            scanner.handler.sendEmptyMessage(8);
            e.toString();
        }

    }

}
