/*
 * End-to-end and unit tests for GarbageScanner, which collects junk from several sources: app
 * caches from StorageStatsManager, per-app android/data folders, scan paths stored in a database,
 * files listed by a media content provider, and a download folder. It scans on its own handler
 * thread and merges the pieces into the result groups in resultGarbage. Progress reaches the
 * caller through CleanHelper.CleanCallback, which ends with onScanFinished. setUp points the
 * shared AppContext at the current test's application and marks external storage as mounted, which
 * startScan needs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class GarbageScannerTest {
    /** The device's media store: rows of files with their size and MIME type. */
    public static class MediaRows extends ContentProvider {
        /**
         * An in-memory database (create with null), so the rows last only as long as the provider
         * does.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        @Override public boolean onCreate() { db.execSQL("CREATE TABLE files (_data TEXT, _size INTEGER, mime_type TEXT)"); return true; }
        /**
         * query ignores the Uri and passes projection, selection, arguments and order straight to
         * the files table, so any media Uri the scanner asks about returns these rows.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("files", p, s, a, null, null, o); }
        @Override public Uri insert(Uri u, ContentValues v) { db.insert("files", null, v); return u; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private File ext;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The scanner gets its context through this holder, so it must point at each test's fresh
        // application.
        AppContext.AppContextHolder.instance.context = app;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ext = Environment.getExternalStorageDirectory();
    }

    /**
     * Writes size zero bytes under external storage, creating parent folders first, so the file's
     * length equals size.
     */
    private File file(String path, int size) throws IOException {
        File f = new File(ext, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * Stores cacheBytes for the package on the default volume and the current user, which is the
     * key StorageStatsManager answers queries by.
     */
    private void cacheStats(String pkg, long cacheBytes) {
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    /** Each result group as name:size:number of items. */
    private static List<String> rows(GarbageScanner scanner) {
        List<String> rows = new ArrayList<>();
        for (OneLevelGarbageInfo g : scanner.resultGarbage) {
            rows.add(g.getAppGarbageName() + ":" + g.getTotalSize() + ":" + g.getSubGarbages().size());
        }
        return rows;
    }

    @Test
    public void scanOfTheDeviceGivesEachGroupWithItsSize() throws Exception {
        PackageInfo alpha = new PackageInfo();
        alpha.packageName = "com.example.alpha";
        alpha.applicationInfo = new ApplicationInfo();
        alpha.applicationInfo.packageName = alpha.packageName;
        alpha.applicationInfo.name = "Alpha";
        alpha.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(app.getPackageManager()).installPackage(alpha);
        // The test app is given the same default volume, and its 0 cache bytes leave it out, so
        // the first group holds only Alpha's 700 as one item.
        app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).storageUuid = StorageManager.UUID_DEFAULT;
        cacheStats("com.example.alpha", 700);
        cacheStats(app.getPackageName(), 0);
        // 300 bytes in Alpha's android/data cache folder make the Alpha:300:1 group.
        file("android/data/com.example.alpha/cache/a.tmp", 300);

        // 8 scan paths; the blank one and DCIM are dropped, so the 6 left split into the ranges
        // [0,1) [1,2) [2,3) [3,6), and the 5 folders that exist make one "other junk" group of 420.
        SQLiteDatabase db = DaoProvider.Holder.instance.getSession().getDatabase();
        // A size of "0" writes no file, so the blank path and gone/dir have nothing in them. The
        // other five paths, apart from DCIM, add up to 150+200+10+20+40 = 420.
        for (String[] p : new String[][]{{"tencent/ads", "150"}, {"baidu/log/", "200"}, {"qq/a", "10"}, {"  ", "0"},
                {"qq/b", "20"}, {"DCIM", "999"}, {"gone/dir", "0"}, {"qq/c", "40"}}) {
            if (!p[1].equals("0")) {
                file(p[0] + "/f.bin", Integer.parseInt(p[1]));
            }
            db.execSQL("INSERT INTO scan_path VALUES (?, 'com.example.beta', 'Beta', 'ads')", new Object[]{p[0]});
        }
        db.execSQL("INSERT INTO installed_package VALUES ('com.example.beta', 'Beta')");

        // Registered under the "media" authority, so the scanner's media queries reach MediaRows.
        MediaRows media = Robolectric.setupContentProvider(MediaRows.class, "media");
        File apk = new File(ext, "Download/app.apk");
        apk.getParentFile().mkdirs();
        // A real APK copied from the build output can be parsed, so it is listed under this app's
        // label as an installed APK. broken.apk is 64 zero bytes and keeps its file name instead.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        File broken = file("Download/broken.apk", 64);
        File sysCache = file(".thumbs/t.cache", 80);
        sysCache.setExecutable(true);
        for (Object[] r : new Object[][]{{apk, "application/vnd.android.package-archive"},
                {broken, "application/vnd.android.package-archive"}, {sysCache, "chemical/x-cache"}}) {
            ContentValues v = new ContentValues();
            v.put("_data", ((File) r[0]).getAbsolutePath());
            v.put("_size", ((File) r[0]).length());
            v.put("mime_type", (String) r[1]);
            media.insert(null, v);
        }
        // This file is not in the media rows, yet it still shows up as dl.apk:32, so that folder
        // is read straight from the file system.
        file("GDTDOWNLOAD/apk/dl.apk", 32);

        AtomicLong found = new AtomicLong();
        AtomicLong paths = new AtomicLong();
        CountDownLatch done = new CountDownLatch(1);
        // onGarbageSize adds up every reported size. onScanFinished opens the latch, because the
        // scan runs off the test thread.
        GarbageScanner scanner = new GarbageScanner(app, new CleanHelper.CleanCallback() {
            @Override public void onPathCount(int count) { paths.set(count); }
            @Override public void onScanPath(String path) { }
            @Override public void onGarbageSize(long size) { found.addAndGet(size); }
            @Override public void onCheckedSize(long size) { }
            @Override public void onScanFinished() { done.countDown(); }
        });
        scanner.startScan(0);
        // Waits for up to 20 s of real time, since the scan runs on its own thread, not on the
        // paused main looper.
        assertTrue(done.await(20, TimeUnit.SECONDS));

        String label = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
        // Expected order: the 700 cache group, the 420 scan-path group, Alpha's 300, then one
        // entry per APK and the 80-byte cache file. File entries carry no sub-items.
        assertEquals(Arrays.asList("\u7cfb\u7edf\u7f13\u5b58:700:1", "\u5176\u4ed6\u5783\u573e:420:5", "Alpha:300:1",
                label + ":" + apk.length() + ":0", "broken.apk:64:0", "dl.apk:32:0", "\u7cfb\u7edf\u5783\u573e:80:0"), rows(scanner));
        assertEquals(GarbageType.TYPE_APK_INSTALLED, scanner.resultGarbage.get(3).getGarbageType());
        // onPathCount reports all 8 rows, including the blank and DCIM ones that the scan then
        // drops.
        assertEquals(8, paths.get());
        // The total equals the sum of the group sizes, so every reported size ends up in exactly
        // one group.
        assertEquals(700 + 420 + 300 + apk.length() + 64 + 32 + 80, found.get());
    }

    @Test
    public void androidDataFoldsIntoTheSamePackageAndAppCachesLead() {
        GarbageScanner scanner = new GarbageScanner(app, null);
        // Package matching ignores case: com.example.a from android/data folds into Com.Example.A,
        // keeping the existing name and giving 10+5 = 15 over 2 items. The null-package group
        // stays a separate group of 7.
        scanner.mergedGarbage = new ArrayList<>(Arrays.asList(group("Com.Example.A", 10)));
        scanner.androidDataGarbage = Arrays.asList(group("com.example.a", 5), group(null, 7));
        // The app-cache items 10+20+0 form the leading group of 30, and all three items count,
        // including the zero-sized one.
        scanner.appCacheGarbage = new ArrayList<>(Arrays.asList(item(10), item(20), item(0)));
        // Every done flag is set, as a finished scan would leave them, so publishResultsIfReady
        // can run here without a scan thread.
        scanner.appCacheScanDone = scanner.dbScanDone = scanner.apkScanDone = true;
        scanner.memoryScanDone = scanner.systemScanDone = scanner.androidDataScanDone = true;
        scanner.publishResultsIfReady();

        assertEquals(Arrays.asList("\u7cfb\u7edf\u7f13\u5b58:30:3", "Com.Example.A:15:2", "null:7:1"), rows(scanner));
    }

    @Test
    public void noScanWhileStorageIsNotMounted() {
        // With storage removed, startScan returns before creating its handler, so handler stays
        // null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        GarbageScanner scanner = new GarbageScanner(app, null);
        scanner.startScan(0);
        assertNull(scanner.handler);
    }

    @Test
    public void aNewScanQuitsThePreviousScansThread() throws Exception {
        // A Semaphore can count the finish of both scans, where a one-shot latch could not.
        Semaphore finished = new Semaphore(0);
        GarbageScanner scanner = new GarbageScanner(app, new CleanHelper.CleanCallback() {
            @Override public void onPathCount(int count) { }
            @Override public void onScanPath(String path) { }
            @Override public void onGarbageSize(long size) { }
            @Override public void onCheckedSize(long size) { }
            @Override public void onScanFinished() { finished.release(); }
        });
        scanner.startScan(0);
        assertTrue(finished.tryAcquire(20, TimeUnit.SECONDS));
        // The first scan's thread is taken before the second startScan replaces handler.
        Thread first = scanner.handler.getLooper().getThread();
        scanner.startScan(0);
        assertTrue(finished.tryAcquire(20, TimeUnit.SECONDS));
        // Waits up to 10 s for the old thread to end, which only happens if the second startScan
        // quit the previous looper.
        first.join(10000);
        assertFalse(first.isAlive());
    }

    private static OneLevelGarbageInfo group(String pkg, long size) {
        // The display name is String.valueOf(pkg), so a null package gets the name "null". The
        // group holds one item of the same size as the group.
        OneLevelGarbageInfo g = new OneLevelGarbageInfo();
        g.setAppPackageName(pkg);
        g.setAppGarbageName(String.valueOf(pkg));
        g.setTotalSize(size);
        g.addSecondGarbage(item(size));
        return g;
    }

    private static SecondLevelGarbageInfo item(long size) {
        SecondLevelGarbageInfo i = new SecondLevelGarbageInfo();
        i.setGarbageSize(size);
        return i;
    }
}
