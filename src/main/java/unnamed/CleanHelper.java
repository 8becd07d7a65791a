/*
 * Finds reclaimable space of four kinds: files under known scan paths, app caches, memory of
 * running processes, and APK files. Each scan builds its own list of items. As it adds an item it
 * calls report, which forwards the path and size to the callback if one is set; checked sizes also
 * go to onCheckedSize. Because report reads the callback field on every call, the callback can be
 * set or replaced between scans. isExcluded tests a path against the storage root and its standard
 * public folders.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;

import androidx.annotation.RequiresApi;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The scans behind the junk scanners; sizes found are reported to {@link #callback}. */
public class CleanHelper {
    /**
     * report drives onScanPath, onGarbageSize and onCheckedSize; no method of this class calls
     * onPathCount or onScanFinished.
     */
    public interface CleanCallback {
        void onPathCount(int count);

        void onScanPath(String path);

        void onGarbageSize(long size);

        void onCheckedSize(long size);

        void onScanFinished();
    }

    /** Folders never swept whole: the storage root and the user's own public folders. */
    private static final String[] EXCLUDED = {"", Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOCUMENTS};

    public final Context context;
    public CleanCallback callback;
    /** PackageManager.getPackageSizeInfo, found by reflection below API 26. */
    public Method getPackageSizeInfoMethod;

    public CleanHelper(Context context) {
        this.context = context;
    }

    /**
     * Compares whole paths without regard to case, so only the folder itself matches. With root
     * /storage/emulated/0, "/storage/emulated/0/dcim" is excluded but
     * "/storage/emulated/0/DCIM/Camera" is not.
     */
    public static boolean isExcluded(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (String name : EXCLUDED) {
            // The empty entry stands for the root itself, not root plus a slash.
            if (path.equalsIgnoreCase(name.isEmpty() ? root : root + "/" + name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null path passes on only the sizes. An unchecked item still adds to the garbage total, but
     * not to the checked total.
     */
    void report(String path, long size, boolean checked) {
        // Read into a local once, so the null check and the calls below use the same callback even
        // if the field changes meanwhile.
        CleanCallback cb = callback;
        if (cb != null) {
            if (path != null) {
                cb.onScanPath(path);
            }
            cb.onGarbageSize(size);
            if (checked) {
                cb.onCheckedSize(size);
            }
        }
    }

    /**
     * The junk of the scan paths from index `from` up to `to` (at most maxCount of them): each existing
     * folder holding files is one checked item named by its path record.
     */
    public List<SecondLevelGarbageInfo> scanRange(List<ScanPath> paths, int from, int to, int maxCount) {
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        // The upper bound is exclusive. With 10 paths, from 4, to 20 and maxCount 3, end is
        // min(10, 7) = 7, so indices 4, 5 and 6 are scanned. If from is already at or past end,
        // the result is empty.
        int end = Math.min(Math.min(to, paths.size()), from + maxCount);
        for (int i = from; i < end; i++) {
            ScanPath scanPath = paths.get(i);
            StorageFile dir = new StorageFile(scanPath.path);
            if (!dir.exists()) {
                continue;
            }
            SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
            FileSizeScanner.collectFileInfo(info, dir, false);
            // An existing folder whose file count or size comes out as zero yields no item and no
            // report.
            if (info.getFilesCount() > 0 && info.getGarbageSize() > 0) {
                info.setFilecatalog(scanPath.path);
                info.setPackageName(scanPath.packageName);
                info.setAppGarbageName(scanPath.appName);
                info.setGarbageName(scanPath.garbageName);
                info.setGarbageType(GarbageType.TYPE_AD);
                info.setChecked(true);
                list.add(info);
                // Reported as checked to match the item, which was marked checked above.
                report(scanPath.path, info.getGarbageSize(), true);
            }
        }
        return list;
    }

    /** The cache of each installed app that is not a system app (and whose stats may be read), largest first. */
    @RequiresApi(Build.VERSION_CODES.O)
    public List<SecondLevelGarbageInfo> scanAppCaches(boolean checked) throws IOException, PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // The FLAG_SYSTEM bit drops system apps, including updated system apps, which keep
            // that bit.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            StorageStats stats;
            try {
                stats = statsManager.queryStatsForPackage(app.storageUuid, app.packageName, Process.myUserHandle());
            } catch (SecurityException noUsageAccess) {
                continue;
            }
            addAppCache(list, app.packageName, stats.getCacheBytes(), checked);
        }
        Collections.sort(list, new GarbageSizeComparator(this));
        return list;
    }

    /** Adds an app's cache of this size (if any) as an item. */
    void addAppCache(List<SecondLevelGarbageInfo> list, String packageName, long size, boolean checked) {
        // A size of zero or less adds no item and reports nothing.
        if (size <= 0) {
            return;
        }
        // The package name stays as the label when the package cannot be found.
        String label = packageName;
        try {
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
        info.setPackageName(packageName);
        info.setAppGarbageName(label);
        info.setGarbageName(label);
        info.setGarbageSize(size);
        info.setGarbageType(GarbageType.TYPE_CACHE);
        info.setChecked(checked);
        // Locks on the list itself, so callers adding to one shared list from several threads do
        // not interleave their adds.
        synchronized (list) {
            list.add(info);
        }
        // Cache items have no folder, so only their sizes are reported.
        report(null, size, checked);
    }

    /**
     * The memory held by the running processes of other apps, one group per app. The level the scan
     * was started with does not change it.
     */
    public List<OneLevelGarbageInfo> scanMemory(int level, boolean checked, boolean report) throws IOException {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A LinkedHashMap keeps the groups in the order their packages first appear among the
        // processes.
        Map<String, OneLevelGarbageInfo> byPackage = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list yields an empty result.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process is grouped under the first package it hosts, or else under its process
                // name; this app's own processes are skipped.
                String pkg = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
                if (pkg == null || pkg.equals(context.getPackageName())) {
                    continue;
                }
                Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(new int[]{process.pid});
                // Total PSS is given in kilobytes and is scaled to bytes: 2048 KB gives 2,097,152.
                // A missing reading counts as 0, and that process is skipped.
                long size = memory != null && memory.length > 0 && memory[0] != null ? memory[0].getTotalPss() * 1024L : 0L;
                if (size <= 0) {
                    continue;
                }
                OneLevelGarbageInfo info = byPackage.get(pkg);
                if (info == null) {
                    info = new OneLevelGarbageInfo();
                    info.setAppPackageName(pkg);
                    info.setAppGarbageName(pkg);
                    try {
                        PackageManager pm = context.getPackageManager();
                        info.setAppGarbageName(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString());
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    info.setGarbageType(GarbageType.TYPE_MEMORY);
                    info.setAllChecked(checked);
                    byPackage.put(pkg, info);
                }
                // Processes of one package add up into one group: 10 MB and 5 MB give a single 15
                // MB item. Each process is still reported on its own as it is added.
                info.setTotalSize(info.getTotalSize() + size);
                if (report) {
                    report(null, size, checked);
                }
            }
        }
        // A new list, so the caller does not hold the map's view.
        return new ArrayList<>(byPackage.values());
    }

    /** Adds every non-empty APK file under the folder: damaged, installed or not installed. */
    public void scanApkDir(File dir, ArrayList<OneLevelGarbageInfo> list) {
        // A folder that cannot be listed returns null here and adds nothing. Subfolders are
        // searched recursively into the same list.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        for (File file : files) {
            if (file.isDirectory()) {
                scanApkDir(file, list);
                continue;
            }
            // The suffix check is case-sensitive, so "App.APK" is not matched; an empty file is
            // skipped.
            if (!file.getName().endsWith(".apk") || file.length() == 0) {
                continue;
            }
            String path = file.getAbsolutePath();
            OneLevelGarbageInfo info = new OneLevelGarbageInfo();
            info.setAllChecked(true);
            info.setTotalSize(file.length());
            info.setGarbageCatalog(path);
            // A null result means the file could not be parsed as a package, which selects the
            // damaged-package branch.
            PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
            if (archive == null || archive.applicationInfo == null) {
                info.setGarbageType(GarbageType.TYPE_APK);
                info.setAppGarbageName(file.getName());
                info.setDescp("\u5df2\u635f\u574f\u7684\u5b89\u88c5\u5305");
            } else {
                // Pointing the source paths at the file lets getApplicationLabel read the label
                // from this APK's own resources.
                archive.applicationInfo.sourceDir = path;
                archive.applicationInfo.publicSourceDir = path;
                boolean installed = PackageUtils.isInstalled(archive.packageName);
                info.setAppPackageName(archive.packageName);
                info.setAppGarbageName(pm.getApplicationLabel(archive.applicationInfo).toString());
                info.setDescp(installed ? "\u5df2\u5b89\u88c5" : "\u672a\u5b89\u88c5");
                info.setGarbageType(installed ? GarbageType.TYPE_APK_INSTALLED : GarbageType.TYPE_APK_UNINSTALLED);
            }
            // Every APK found is reported as checked, whatever its install state.
            report(path, file.length(), true);
            list.add(info);
        }
    }
}
