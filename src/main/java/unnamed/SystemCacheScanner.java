/*
 * Totals the media store files whose MIME type is the one mapped to the cache extension into a
 * single entry in GarbageScanner.systemGarbage, then sends message 2. Sizes come from the media
 * store's size column and count only for files that exist and report as executable. A zero total
 * yields an empty list, while a missing MIME mapping, resolver or URI yields null.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

// 系统缓存扫描任务类
public class SystemCacheScanner implements Runnable {
    public final ScanTask task;

    public SystemCacheScanner(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        StatsReporter.StatsReporterHolder.instance.reportStart("type_system");
        // 如果系统垃圾列表为空或大小为0，扫描系统垃圾
        if (task.scanner.systemGarbage == null || task.scanner.systemGarbage.size() == 0) {
            GarbageScanner scanner = task.scanner;
            CleanHelper helper = scanner.helper;
            Objects.requireNonNull(helper);
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            ContentResolver contentResolver = AppContext.AppContextHolder.instance.context.getContentResolver();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String cacheMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cache");
            if (contentResolver != null && contentUri != null && cacheMimeType != null) {
                String[] projection = {"_data", "_size"};
                String[] selectionArgs = new String[1];
                int sign = 0;
                selectionArgs[0] = cacheMimeType;
                // try-with-resources closes the cursor even if reading a row throws.
                try (Cursor cursor = contentResolver.query(contentUri, projection, "mime_type= ?", selectionArgs, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        long totalSize = 0L;
                        do {
                            File file = new File(cursor.getString(0));
                            if (file.exists() && file.canExecute()) {
                                // The stored _size column is summed, not the file's current
                                // length.
                                totalSize += cursor.getLong(1);
                            }
                        } while (cursor.moveToNext());
                        // 总大小的符号：大于0为1，小于0为-1
                        if (totalSize > 0L) {
                            sign = 1;
                        } else if (totalSize != 0L) {
                            sign = -1;
                        }
                        // For example, files of 300 and 200 bytes give a total of 500, sign 1 and
                        // one entry. A total of 0 adds no entry.
                        if (sign != 0) {
                            OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                            info.setAllChecked(true);
                            info.setGarbageType(GarbageType.TYPE_OTHER);
                            info.setTotalSize(totalSize);
                            info.setAppGarbageName("\u7cfb\u7edf\u5783\u573e");
                            info.setDescp("\u5efa\u8bae\u6e05\u7406");
                            list.add(info);
                            CleanHelper.CleanCallback callback = helper.callback;
                            // A negative total still produces an entry but is not reported to the
                            // callback.
                            if (callback != null && sign > 0) {
                                callback.onGarbageSize(totalSize);
                                if (info.isAllChecked()) {
                                    helper.callback.onCheckedSize(totalSize);
                                }
                            }
                        }
                    }
                }
            } else {
                list = null;
            }
            // Assigned before message 2 is sent, so the handler reads this list.
            scanner.systemGarbage = list;
        }
        StatsReporter.StatsReporterHolder.instance.reportEnd("type_system");
        task.scanner.handler.sendEmptyMessage(2);
    }
}
