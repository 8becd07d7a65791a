/*
 * Builds per-app cache entries from each installed package's folder under the external storage
 * android/data directory and stores them on the shared GarbageScanner. The scan runs only when
 * androidDataGarbage is null or empty; startScan empties it, so each new scan rebuilds it. For
 * each package a first-level entry is made, and its cache directory is measured through
 * FileSizeScanner into one second-level entry. Entries that end up with no measured cache are
 * dropped. Message 9 is then sent so the handler thread sets androidDataScanDone.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AndroidDataScanner implements Runnable {
    public final ScanTask task;

    public AndroidDataScanner(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        StatsReporter.StatsReporterHolder.instance.reportStart("type_androidData");
        if (task.scanner.androidDataGarbage == null || task.scanner.androidDataGarbage.size() == 0) {
            GarbageScanner scanner = task.scanner;
            CleanHelper helper = scanner.helper;
            Objects.requireNonNull(helper);
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            String dataDir = "";
            List<PackageInfo> installedPackages;
            try {
                // The path is the external storage root plus a fixed suffix. If either lookup
                // throws, installedPackages becomes null and the stored result is an empty list,
                // not null.
                dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                installedPackages = AppContext.AppContextHolder.instance.context.getPackageManager()
                        .getInstalledPackages(0);
            } catch (Exception e) {
                installedPackages = null;
            }
            if (installedPackages != null && installedPackages.size() != 0) {
                for (PackageInfo packageInfo : installedPackages) {
                    // Packages with an empty name, and two fixed package names, are skipped and
                    // get no entry at all.
                    if (!TextUtils.isEmpty(packageInfo.packageName) && !"com.tencent.mm".equals(packageInfo.packageName)
                            && !"com.tencent.mobileqq".equals(packageInfo.packageName)) {
                        StorageFile cacheDir = new StorageFile(FileUtil.appendPath(FileUtil.newPathBuilder(dataDir), packageInfo.packageName, "/cache"));
                        new StorageFile(FileUtil.appendPath(FileUtil.newPathBuilder(dataDir), packageInfo.packageName, "/files"));
                        OneLevelGarbageInfo appGarbage = new OneLevelGarbageInfo();
                        // Entries start checked and typed as cache. The same type value is copied
                        // onto the child entry below.
                        appGarbage.setAllChecked(true);
                        GarbageType type = GarbageType.TYPE_CACHE;
                        appGarbage.setGarbageType(type);
                        appGarbage.setAppPackageName(packageInfo.packageName);
                        String appName = packageInfo.applicationInfo.loadLabel(AppContext.AppContextHolder.instance.context
                                .getPackageManager()).toString();
                        appGarbage.setAppGarbageName(appName);
                        // The cache is measured only when the directory exists and the lowercased
                        // package name does not contain a fixed string.
                        if (cacheDir.exists() && !packageInfo.packageName.toLowerCase().contains("com.smile.gifmaker")) {
                            SecondLevelGarbageInfo cacheGarbage = new SecondLevelGarbageInfo();
                            // FileSizeScanner.stopRequested is a static flag shared by all
                            // callers. It is reset here before each directory is measured.
                            FileSizeScanner.stopRequested = false;
                            FileSizeScanner.collectFileInfo(cacheGarbage, cacheDir, false);
                            // Only a cache with at least one file and a positive byte total is
                            // recorded. A directory measured at 0 bytes is left out.
                            if (cacheGarbage.getFilesCount() > 0 && cacheGarbage.getGarbageSize() > 0L) {
                                DocumentFile documentFile = cacheDir.documentFile;
                                // The catalog uses the document URI when the StorageFile wraps a
                                // DocumentFile, and the plain file path otherwise.
                                cacheGarbage.setFilecatalog(documentFile != null ? documentFile.getUri().toString()
                                        : cacheDir.file.getAbsolutePath());
                                cacheGarbage.setChecked(true);
                                cacheGarbage.setAppGarbageName(appName);
                                cacheGarbage.setGarbageName("\u7f13\u5b58");
                                cacheGarbage.setPackageName(packageInfo.packageName);
                                cacheGarbage.setGarbageType(type);
                                appGarbage.addSecondGarbage(cacheGarbage);
                                // The parent total grows by the child's size, so with a single
                                // cache child the two sizes match.
                                appGarbage.setTotalSize(appGarbage.getTotalSize() + cacheGarbage.getGarbageSize());
                                // Sizes reach the callback as each app is found. The checked-size
                                // report follows because the child was marked checked just above.
                                CleanHelper.CleanCallback callback = helper.callback;
                                if (callback != null) {
                                    callback.onGarbageSize(cacheGarbage.getGarbageSize());
                                    if (cacheGarbage.isChecked()) {
                                        helper.callback.onCheckedSize(cacheGarbage.getGarbageSize());
                                    }
                                }
                            }
                        }
                        // Only apps that gained a cache child are kept. Every other entry built
                        // above is discarded.
                        if (appGarbage.getSubGarbages() != null && appGarbage.getSubGarbages().size() > 0) {
                            list.add(appGarbage);
                        }
                    }
                }
            }
            // The field is replaced even with an empty list, before message 9 is sent, so the
            // handler reads the new list.
            scanner.androidDataGarbage = list;
        }
        StatsReporter.StatsReporterHolder.instance.reportEnd("type_androidData");
        task.scanner.handler.sendEmptyMessage(9);
    }
}
