/*
 * Drives MediaScanner over files in Robolectric's shared storage and records what it reports
 * through a Report callback. One test serves the app-data folders through a fake storage documents
 * provider plus one registered input stream per document, so the scan reads through the content
 * resolver; another feeds files straight to addMedia and checks grouping by month. Each scan ends
 * with flushPendingMedia then notifyComplete, and the Report latch is what the tests wait on. The
 * last test checks reported progress against the threshold of the scan mode held in ScanSettings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.blankj.utilcode.util.Utils;
import com.defianttech.recovery.entity.LocalMedia;
import com.lorvaria.base.database.AppDatabase;
import com.lorvaria.base.database.PictureRecovery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MediaScannerTest {
    /** The system's storage documents provider: document ids "primary:<path>" under shared storage. */
    public static class StorageDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * substring(8) drops the 8-character "primary:" prefix, so "primary:DCIM/a.jpg" maps to
         * DCIM/a.jpg under external storage.
         */
        static File file(Uri uri) {
            return new File(Environment.getExternalStorageDirectory(), DocumentsContract.getDocumentId(uri).substring(8));
        }

        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File f = file(uri);
            // A URI ending in children is a listing: each child comes back as the parent's id, a
            // slash and its name, in the only column.
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = f.listFiles();
                for (int i = 0; children != null && i < children.length; i++) {
                    cursor.addRow(new Object[]{DocumentsContract.getDocumentId(uri) + "/" + children[i].getName()});
                }
            } else if (f.exists()) {
                // A single-document query answers just the first projected column: mime type,
                // display name, size, or the path for any other column.
                String column = projection[0];
                cursor.addRow(new Object[]{column.equals("mime_type") ? (f.isDirectory() ? "vnd.android.document/directory" : "image/*")
                        : column.equals("_display_name") ? f.getName() : column.equals("_size") ? f.length() : f.getPath()});
            }
            // A missing file gives an empty cursor rather than null.
            return cursor;
        }

        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** What a scan reported. */
    static class Report implements ScanCallback<ScanResult> {
        /**
         * Synchronized because items can be reported from the scanner's executor thread while the
         * test thread reads the list afterwards.
         */
        final List<String> found = Collections.synchronizedList(new ArrayList<>());
        volatile ScanResult last;
        final CountDownLatch done = new CountDownLatch(1);
        @Override public void onItemFound(PictureRecovery picture) { found.add(new File(picture.getFilePath()).getName()); }
        @Override public void onResult(ScanResult result) { last = result; }
        @Override public void onComplete() { done.countDown(); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final File ext = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        Utils.init(app);
    }

    /** A file in shared storage; the content resolver reads its document. */
    private File file(String path, String text) throws IOException {
        File f = new File(ext, path);
        // The document URI sits under a tree rooted at the encoded Android/data path, and the
        // registered stream returns the given text, so resolver reads of that document see it.
        Uri document = DocumentsContract.buildDocumentUriUsingTree(
                Uri.parse(UrlEncoder.encode(ext + "/Android/data")), "primary:" + path);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(document, () -> new ByteArrayInputStream(text.getBytes()));
        f.getParentFile().mkdirs();
        // The text is also written to disk, which gives the file a length and a modification time.
        return Files.write(f.toPath(), text.getBytes()).toFile();
    }

    @Test
    public void weChatScanCopiesNewPicturesAndReportsTheirGroup() throws Exception {
        // Registering under UrlEncoder's authority sends the scanner's document queries to the
        // fake provider.
        Robolectric.setupContentProvider(StorageDocuments.class, UrlEncoder.AUTHORITY);
        file("Android/data/com.tencent.mm/MicroMsg/a.jpg", "picture a");
        file("Android/data/com.tencent.mm/MicroMsg/sub/b.png", "picture b");
        file("Android/data/com.tencent.mm/MicroMsg/note.txt", "text");
        // old.jpg is put into the recovery database before the scan, and the scan does not report
        // it.
        File old = file("Android/data/com.tencent.mm/MicroMsg/old.jpg", "recovered before");
        // Lies outside the scanned app folder, so it is never found.
        file("Android/data/com.other.app/c.jpg", "not scanned");
        MediaScanner scanner = new MediaScanner(app);
        Report report = new Report();
        scanner.resultListener = report;
        // The steps run in order on the scanner's executor: the insert precedes the scan that
        // checks it, and the flush precedes notifyComplete so the final result exists before the
        // latch opens.
        scanner.getExecutor().execute(() -> {
            AppDatabase.getInstance(app).pictureRecoveryDao().insert(PictureRecovery.Companion.fromFile(old));
            scanner.weChatScanner.run();
            scanner.flushPendingMedia(report, true);
            scanner.notifyComplete(report);
        });
        assertTrue(report.done.await(20, TimeUnit.SECONDS));

        Collections.sort(report.found);
        // note.txt, old.jpg and the other app's file are absent.
        assertEquals("[a.jpg, b.png]", report.found.toString());
        // Found files are copied, content and all, into the app's recoveryCache folder.
        assertEquals("picture a", new String(Files.readAllBytes(
                new File(app.getExternalFilesDir("recoveryCache"), "a.jpg").toPath())));
        // Documents carry no date: one group.
        ScanResult result = report.last;
        assertEquals(1, result.groups.size());
        List<String> names = new ArrayList<>();
        for (LocalMedia m : result.allMedia) {
            names.add(m.fileName + ":" + m.mimeType + ":" + m.parentFolderName);
        }
        Collections.sort(names);
        assertEquals("[a.jpg:image/jpeg:MicroMsg, b.png:image/png:sub]", names.toString());
        // Two items plus one header slot in the single group give three entries, all in group 0.
        assertEquals("[0, 0, 0]", result.groupIndexes.toString());
    }

    /**
     * clear() zeroes all fields first, so the result is exactly noon of that day in the default
     * zone.
     */
    private static long date(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day, 12, 0);
        return cal.getTimeInMillis();
    }

    @Test
    public void mediaAreGroupedByMonthNewestFirstAfterTheFallbackGroup() throws Exception {
        MediaScanner scanner = new MediaScanner(app);
        Report report = new Report();
        // Each pair is a file name and a day offset from the base date; offset 0 also sends the
        // file to the fallback group through the third addMedia argument.
        String[][] files = {{"j1.jpg", "10"}, {"m.jpg", "70"}, {"j2.jpg", "20"}, {"fb.jpg", "0"}};
        for (String[] f : files) {
            File made = file("DCIM/" + f[0], f[0]);
            long day = Long.parseLong(f[1]);
            // Offsets 10 and 20 stay in the base month and 70 falls two months later, giving two
            // month groups.
            made.setLastModified(date(2024, Calendar.JANUARY, 1) + day * 86_400_000L);
            // The last argument, 9, reappears as the item's recoverLength.
            scanner.addMedia(made, null, day == 0, null, report, 3, 9);
        }
        // A null file adds no item: the result still holds only the four files.
        scanner.addMediaSimple(null, null, false, report);
        scanner.flushPendingMedia(report, true);
        scanner.notifyComplete(report);
        assertTrue(report.done.await(20, TimeUnit.SECONDS));

        ScanResult result = report.last;
        List<String> groups = new ArrayList<>();
        for (MediaGroup g : result.groups) {
            // The fallback group's date is Long.MAX_VALUE, so ordering newest first puts it ahead
            // of every month.
            StringBuilder sb = new StringBuilder(g.date == Long.MAX_VALUE ? "fallback"
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(g.date)));
            for (LocalMedia m : g.items) {
                sb.append(' ').append(m.fileName).append('@').append(m.globalPosition);
            }
            groups.add(sb.toString());
        }
        // Each group takes one header slot after its items.
        assertEquals("[fallback fb.jpg@0, 2024-03-01 00:00 m.jpg@2, 2024-01-01 00:00 j2.jpg@4 j1.jpg@5]",
                groups.toString());
        // One entry per list slot: fallback has fb at 0 and its header at 1, the later month m at
        // 2 and header 3, the base month j2 at 4, j1 at 5 and header 6; itemIndexes is the place
        // within the group, header last, and j2 precedes j1 as the newer file.
        assertEquals("[0, 0, 1, 1, 2, 2, 2]", result.groupIndexes.toString());
        assertEquals("[0, 1, 0, 1, 0, 1, 2]", result.itemIndexes.toString());
        // The fallback item carries the 9 passed to addMedia.
        assertEquals(9, result.groups.get(0).items.get(0).recoverLength);
    }

    @Test
    public void progressCountsAgainstTheThresholdOfTheScanMode() {
        MediaScanner scanner = new MediaScanner(app);
        // thresholdA lives in the shared settings instance, so it is set back to 0 once checked.
        ScanSettings.getInstance().thresholdA.set(10);
        scanner.scanMode = 2;
        scanner.processNextItem(new Report());
        // A single item in mode 2 with threshold 10 already reports 10.
        assertEquals(10, scanner.lastProgress.get());
        ScanSettings.getInstance().thresholdA.set(0);

        MediaScanner mode1 = new MediaScanner(app);
        // Each call counts 2, so 20 calls give 40, and 40 of 2000 is 2 percent.
        for (int i = 0; i < 20; i++) {
            mode1.processNextItem(new Report());
        }
        // 40 counted of 2000 for mode 1
        assertEquals(2, mode1.lastProgress.get());
    }
}
