/*
 * Finds APK files on external storage and records each one as a first-level entry in
 * GarbageScanner.apkGarbage. It first asks the media store for files whose MIME type is the one
 * mapped to the apk extension. When that query returns no rows, it falls back to a path pattern,
 * and it then walks two fixed download folders through CleanHelper.scanApkDir. Each file is parsed
 * with PackageManager to tell installed, not-installed and unparseable packages apart, and sizes
 * go to the CleanHelper callback as entries are found. Message 0 is sent at the end so the handler
 * thread can set apkScanDone.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

// APK文件扫描任务类
public class ApkScanner implements Runnable {
    public final ScanTask task;

    public ApkScanner(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        StatsReporter.StatsReporterHolder.instance.reportStart("type_apk");
        // 如果apk垃圾列表为空或大小为0，扫描apk垃圾
        if (task.scanner.apkGarbage == null || task.scanner.apkGarbage.size() == 0) {
            GarbageScanner scanner = task.scanner;
            CleanHelper helper = scanner.helper;
            Objects.requireNonNull(helper);
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            // If the platform maps no MIME type to apk, nothing is queried and apkGarbage becomes
            // null rather than empty.
            String apkMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
            ContentResolver contentResolver = AppContext.AppContextHolder.instance.context.getContentResolver();
            // This is the media store's files table for external storage, which indexes non-media
            // files as well.
            Uri uri = Uri.parse("content://media/external/file");
            if (contentResolver != null && uri != null && apkMimeType != null) {
                Cursor cursor = contentResolver.query(uri, new String[]{"_data", "_size"}, "mime_type= ?",
                        new String[]{apkMimeType}, null);
                if (cursor != null) {
                    // 按MIME类型查不到时，按文件名后缀再查一次
                    if (!cursor.moveToFirst()) {
                        // The first cursor is closed before the variable is reused. The LIKE
                        // pattern also matches names with text after .apk, such as a.apk.tmp.
                        cursor.close();
                        cursor = contentResolver.query(uri, new String[]{"_data", "_size"}, "_data like ?",
                                new String[]{"%.apk%"}, null);
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(0);
                            // File.length gives 0 for a missing file, so the check below skips
                            // missing and empty files alike.
                            long length = new File(path).length();
                            if (FileUtil.isFileExists(path) && length != 0L) {
                                OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                                info.setAllChecked(true);
                                info.setGarbageType(GarbageType.TYPE_APK);
                                info.setTotalSize(length);
                                info.setGarbageCatalog(path);
                                // If the storage state cannot be read, mounted stays false and
                                // paths are compared against the app's private files directory
                                // instead.
                                boolean mounted = false;
                                try {
                                    mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                                } catch (Exception e) {}
                                String absolutePath;
                                if (mounted) {
                                    absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                } else {
                                    absolutePath = AppContext.AppContextHolder.instance.context.getFilesDir()
                                            .getAbsolutePath();
                                }
                                // A row is kept only if its path contains that root, or the text
                                // sdcard0 or sdcard1. A path on another volume without those names
                                // is dropped.
                                if (path.contains(absolutePath) || path.contains("sdcard0")
                                        || path.contains("sdcard1")) {
                                    AppContext appContext = AppContext.AppContextHolder.instance;
                                    PackageInfo packageArchiveInfo = appContext.context.getPackageManager()
                                            .getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                                    // A null result means the file could not be parsed as a
                                    // package.
                                    if (packageArchiveInfo == null) {
                                        // 无法解析的安装包
                                        info.setAppGarbageName(path.substring(path.lastIndexOf("/") + 1));
                                        // The name test accepts x.apk but rejects a catalog such
                                        // as x.apk.tmp. A file that fails it is still added below,
                                        // just with no size reports and no description.
                                        if (info.getAppGarbageName().contains(".apk")
                                                && !info.getGarbageCatalog().contains(".apk.")) {
                                            info.setAllChecked(true);
                                            CleanHelper.CleanCallback callback = helper.callback;
                                            if (callback != null) {
                                                callback.onScanPath(path);
                                                helper.callback.onGarbageSize(length);
                                                if (info.isAllChecked()) {
                                                    helper.callback.onCheckedSize(length);
                                                }
                                            }
                                            info.setDescp("\u5df2\u635f\u574f\u7684\u5b89\u88c5\u5305");
                                        }
                                    } else {
                                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                                        // Both source directories point at the archive so the
                                        // label lookup below can read resources from that file.
                                        applicationInfo.sourceDir = path;
                                        applicationInfo.publicSourceDir = path;
                                        info.setAppPackageName(packageArchiveInfo.packageName);
                                        info.setVersionName(packageArchiveInfo.versionName);
                                        info.setVersionCode(packageArchiveInfo.versionCode);
                                        info.setAppGarbageName(appContext.context.getPackageManager()
                                                .getApplicationLabel(packageArchiveInfo.applicationInfo).toString());
                                        // Installed state only changes the description and the
                                        // type. Both cases stay checked.
                                        if (PackageUtils.isInstalled(packageArchiveInfo.packageName)) {
                                            info.setDescp("\u5df2\u5b89\u88c5");
                                            info.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
                                            info.setAllChecked(true);
                                        } else {
                                            info.setDescp("\u672a\u5b89\u88c5");
                                            info.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);
                                            info.setAllChecked(true);
                                        }
                                        CleanHelper.CleanCallback callback = helper.callback;
                                        if (callback != null) {
                                            callback.onScanPath(absolutePath);
                                            helper.callback.onGarbageSize(length);
                                            if (info.isAllChecked()) {
                                                helper.callback.onCheckedSize(length);
                                            }
                                        }
                                    }
                                    // Every file that passes the location test is added, whether
                                    // or not it parsed.
                                    list.add(info);
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // 扫描固定的下载目录
                ArrayList<OneLevelGarbageInfo> dirApks = new ArrayList<>();
                // These folders are scanned only when the media query could run. Their results are
                // collected separately and appended after the media results.
                ArrayList<String> scanDirs = new ArrayList<>();
                scanDirs.add("/GDTDOWNLOAD/apk");
                scanDirs.add("/bddownload");
                if (scanDirs.size() > 0) {
                    for (String dir : scanDirs) {
                        // Each folder is resolved under the external storage root and skipped if
                        // absent.
                        File file = new File(Environment.getExternalStorageDirectory() + dir);
                        if (!file.exists()) {
                            continue;
                        }
                        helper.scanApkDir(file, dirApks);
                    }
                }
                list.addAll(dirApks);
            } else {
                list = null;
            }
            // Assigned before message 0 is sent, so the handler sees this list.
            scanner.apkGarbage = list;
        }
        StatsReporter.StatsReporterHolder.instance.reportEnd("type_apk");
        task.scanner.handler.sendEmptyMessage(0);
    }
}
