/*
 * Finds image files inside storage-access document trees under the external storage Android/data
 * folder, copies each one into the app's cache folder and reports it to resultListener. Each of
 * the three runnables picks Android/data children by package name and passes them to
 * scanDirectory. scanDirectory recurses into subfolders, queues non-directory children in
 * itemQueue and then drains that queue through processNextItem, which advances the progress
 * counters. When the filter settings allow, processNextItem passes an item to addMedia, which
 * builds a LocalMedia, buffers it in pendingMedia and calls flushPendingMedia. flushPendingMedia
 * merges the buffered items into monthly buckets, rebuilds a ScanResult and posts it on the
 * executor; the cancelled flag stops this work between steps.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.defianttech.recovery.entity.LocalMedia;
import com.defianttech.recovery.engine.scan.config.filter.ScanFilter;
import com.lorvaria.base.database.PictureRecovery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaScanner extends BaseScanner {
    /**
     * Must be set before a scan runnable starts, because scanDirectory calls onItemFound on it
     * directly and also passes it to processNextItem.
     */
    public ScanCallback<ScanResult> resultListener;
    public static MediaScanner instance;
    /**
     * Volatile, so a cancel set from another thread is seen by the scanning loops; it is checked
     * before polling, before building media and before posting results.
     */
    public volatile boolean cancelled = false;
    public List<MediaGroup> mediaGroups = new ArrayList();
    /**
     * Keys are month-start millis, or Long.MAX_VALUE for fallback items, and each list is kept
     * newest first; the map is read and written only while holding its own lock.
     */
    public Map<Long, List<LocalMedia>> mediaByDate = new HashMap();
    public AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Each processNextItem call that is not cancelled adds 2 here, one for each of its two
     * progress steps.
     */
    public AtomicInteger processedCount = new AtomicInteger(0);
    public ConcurrentLinkedQueue<File> fileQueue = new ConcurrentLinkedQueue();
    /**
     * Holds File or DocumentNode children that scanDirectory queued and processNextItem has not
     * yet polled.
     */
    public ConcurrentLinkedQueue<Object> itemQueue = new ConcurrentLinkedQueue();
    /**
     * Buffer between addMedia, which appends to it, and flushPendingMedia, which empties it; both
     * do this while holding its lock.
     */
    public List<LocalMedia> pendingMedia = new ArrayList();
    /**
     * Highest progress percentage reached so far; it is only ever raised.
     */
    public AtomicInteger lastProgress = new AtomicInteger(0);
    /**
     * Chooses the progress denominator in processNextItem: modes 1 and 4 use 2000, modes 2 and 5
     * use thresholdA, modes 3 and 6 use thresholdB, and any other mode falls back to 66666.
     */
    public int scanMode = 1;
    public AtomicInteger submittedCount = new AtomicInteger(0);
    /**
     * picMinumSize, isGltb and picGs decide whether processNextItem passes an item on to addMedia.
     */
    public ScanFilter scanFilter = ScanFilter.create();
    public Runnable galleryScanner = new GalleryScanRunnable();
    public Runnable weChatScanner = new WeChatScanRunnable();
    public Runnable qqScanner = new QqScanRunnable();
    /**
     * Time of the last flush that ran, used by flushPendingMedia to allow at most one unforced
     * flush per 500 ms.
     */
    public long lastUpdateTime = 0;

    public MediaScanner(Context context) {
        super(context);
    }

    /**
     * Posted by notifyComplete so that onComplete runs on the executor; a null callback makes it
     * do nothing.
     */
    public class CompletionNotifier implements Runnable {
        public final ScanCallback callback;

        public CompletionNotifier(ScanCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    /**
     * Sorts month entries by key, largest first, so the newest month leads and the Long.MAX_VALUE
     * fallback bucket comes before all of them. Example: for keys 1000 and 2000, compare returns
     * Date(2000).compareTo(Date(1000)), which is positive, so 2000 sorts first.
     */
    public class DateDescComparator implements Comparator<Map.Entry<Long, List<LocalMedia>>> {
        @Override
        public int compare(Map.Entry<Long, List<LocalMedia>> entry1, Map.Entry<Long, List<LocalMedia>> entry2) {
            return new Date(entry2.getKey().longValue()).compareTo(new Date(entry1.getKey().longValue()));
        }
    }

    /**
     * Does nothing below API 30. On API 30 and higher it lists the children of the Android/data
     * document tree and scans those whose name contains the gallery package of the detected
     * vendor.
     */
    public class GalleryScanRunnable implements Runnable {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    DocumentNode rootEntry = DocumentNode.fromUri(context, Uri.parse(UrlEncoder.encode(Environment.getExternalStorageDirectory() + "/Android/data")));
                    List<DocumentNode> dataChildren = rootEntry.listChildren();
                    for (DocumentNode entry : dataChildren) {
                        // The vendor checks run in order and only the first match applies; on a
                        // device that matches none of them, nothing is scanned.
                        if (ImageTypeParser.isManufacturer("OPPO")) {
                            if (entry.getName().contains("com.coloros.gallery3d")) {
                                scanDirectory(entry);
                            }
                        } else if (ImageTypeParser.isManufacturer("VIVO")) {
                            if (entry.getName().contains("com.vivo.gallery")) {
                                scanDirectory(entry);
                            }
                        } else if (ImageTypeParser.isManufacturer("MIUI")) {
                            if (entry.getName().contains("com.miui.gallery")) {
                                scanDirectory(entry);
                            }
                        } else if (ImageTypeParser.isManufacturer("FLYME")) {
                            if (entry.getName().contains("com.meizu.media.gallery")) {
                                scanDirectory(entry);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.w("MediaScanner", ImageTypeParser.logBuilder("dataRunnable: ")
                            .append(e.getMessage()).toString(), e);
                }
            }
        }
    }

    /**
     * Same walk as the gallery runnable, but it scans every Android/data child whose name contains
     * this package string, with no vendor check.
     */
    public class WeChatScanRunnable implements Runnable {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    DocumentNode rootEntry = DocumentNode.fromUri(context, Uri.parse(UrlEncoder.encode(Environment.getExternalStorageDirectory() + "/Android/data")));
                    List<DocumentNode> dataChildren = rootEntry.listChildren();
                    for (DocumentNode entry : dataChildren) {
                        if (entry.getName().contains("com.tencent.mm")) {
                            scanDirectory(entry);
                        }
                    }
                } catch (Exception e) {
                    Log.w("MediaScanner", ImageTypeParser.logBuilder("dataRunnable: ")
                            .append(e.getMessage()).toString(), e);
                }
            }
        }
    }

    /**
     * Same pattern as the runnable above, using a different package string.
     */
    public class QqScanRunnable implements Runnable {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    DocumentNode rootEntry = DocumentNode.fromUri(context, Uri.parse(UrlEncoder.encode(Environment.getExternalStorageDirectory() + "/Android/data")));
                    List<DocumentNode> dataChildren = rootEntry.listChildren();
                    for (DocumentNode entry : dataChildren) {
                        if (entry.getName().contains("com.tencent.mobileqq")) {
                            scanDirectory(entry);
                        }
                    }
                } catch (Exception e) {
                    Log.w("MediaScanner", ImageTypeParser.logBuilder("dataRunnable: ")
                            .append(e.getMessage()).toString(), e);
                }
            }
        }
    }

    /**
     * Polls one item and advances progress. File and DocumentNode items give their name to the
     * filter, which queues pictures.
     */
    public final void processNextItem(ScanCallback<ScanResult> callback) {
        File file;
        String fileName = "";
        // When cancelled, the method does nothing, and the counters do not move either.
        if (!cancelled) {
            // On an empty queue poll returns null, which matches neither type, so fileName stays
            // empty and the counters still advance.
            Object item = itemQueue.poll();
            if (item instanceof File) {
                file = (File) item;
                file.getAbsolutePath();
                file.length();
                fileName = file.getName();
            } else if (item instanceof DocumentNode) {
                    // Every DocumentNode placed in the queue must be a DocumentEntry, or this cast
                    // throws.
                    DocumentEntry entry = (DocumentEntry) item;
                    entry.uri.toString();
                    entry.length();
                    fileName = entry.getName();
            }
            {
                    processedCount.addAndGet(1);
                    double current = processedCount.get();
                    int total;
                    // Example: with scanMode 2, the denominator is the current thresholdA value;
                    // with mode 7, total becomes 0 and is then replaced by 66666.
                    if (scanMode != 1 && scanMode != 4) {
                        if (scanMode != 2 && scanMode != 5) {
                            if (scanMode != 3 && scanMode != 6) {
                                total = 0;
                            } else {
                                total = ScanSettings.getInstance().thresholdB.get();
                            }
                        } else {
                            total = ScanSettings.getInstance().thresholdA.get();
                        }
                    } else {
                        Objects.requireNonNull(ScanSettings.getInstance());
                        total = 2000;
                    }
                    // Example: with scanMode 1 and processedCount at 500, progress is floor(500 /
                    // 2000 * 100) = 25.
                    double divisor = total <= 0 ? 66666 : total;
                    if (!Double.isNaN(current) && !Double.isNaN(divisor)) {
                        int progress = (int) Math.floor((current / divisor) * 100.0d);
                        // This step never records 100, so reaching full progress is left to the
                        // second step below.
                        if (progress > lastProgress.get() && progress < 100) {
                            lastProgress.getAndSet(progress);
                        }
                    }
                    // When picMinumSize is 0 or less, no item is ever passed on to addMedia.
                    if (0 < this.scanFilter.picMinumSize) {
                        int currentType = ScanConfig.currentType;
                        boolean excluded = false;
                        if (!TextUtils.isEmpty(fileName)) {
                            TextUtils.isEmpty(fileName);
                            // An exact name match against ExcludedNames.names returns at once,
                            // which also skips the second progress step.
                            String[] excludedNames = ExcludedNames.names;
                            int length = excludedNames.length;
                            for (int i = 0; i < length; i++) {
                                if (excludedNames[i].equals(fileName)) {
                                    excluded = true;
                                    break;
                                }
                            }
                        }
                        if (excluded) {
                            return;
                        }
                        int type = ScanConfig.getScanType(fileName);
                        if (type > 0 && !cancelled) {
                            // Only type 2 with isGltb set reaches this point. Because type is 2,
                            // an item is added exactly when picGs is not 1: picGs 2 or 3 adds it,
                            // and picGs 1 adds nothing.
                            if (type == 2 && this.scanFilter.isGltb) {
                                Utils.getApp();
                                int picGs = this.scanFilter.picGs;
                                if (picGs != 1) {
                                    addMediaSimple(item, null, false, callback);
                                } else if (picGs != 2 && type == 1) {
                                    addMediaSimple(item, null, false, callback);
                                } else if (picGs == 3 && type == 2) {
                                    addMediaSimple(item, null, false, callback);
                                }
                            }
                        } else {
                            TextUtils.isEmpty(fileName);
                        }
                    }
                }
            // Second progress step, with a fixed denominator of 2000 and no cap below 100.
            // Example: a processedCount of 2000 gives 100, and 3000 gives 150.
            processedCount.addAndGet(1);
            double current = processedCount.get();
            Objects.requireNonNull(ScanSettings.getInstance());
            double total = 2000;
            if (!Double.isNaN(current)) {
                int progress = (int) Math.floor((current / total) * 100.0d);
                if (progress > lastProgress.get()) {
                    lastProgress.getAndSet(progress);
                }
            }
        }
    }

    /**
     * The callback may be null, because CompletionNotifier checks for it before calling
     * onComplete.
     */
    public final void notifyComplete(ScanCallback callback) {
        System.currentTimeMillis();
        processedCount.get();
        pendingCount.get();
        submittedCount.get();
        getExecutor().execute(new CompletionNotifier(callback));
    }

    /**
     * Runs only if 500 ms have passed since the last flush or force is true, and the scan is not
     * cancelled. Example: with lastUpdateTime at 1000 and a current time of 1300, an unforced call
     * returns and the items stay buffered until a later call.
     */
    public final void flushPendingMedia(final ScanCallback<ScanResult> callback, boolean force) {
        long monthMillis;
        if ((System.currentTimeMillis() - this.lastUpdateTime >= 500 || force) && !this.cancelled) {
            this.lastUpdateTime = System.currentTimeMillis();
            List<LocalMedia> toAdd = new ArrayList<>();
            // The buffer is copied and cleared under its lock, so addMedia can keep appending
            // while the merge runs.
            synchronized (this.pendingMedia) {
                toAdd.addAll(this.pendingMedia);
                this.pendingMedia.clear();
            }
            List<Map.Entry<Long, List<LocalMedia>>> entries;
            synchronized (this.mediaByDate) {
                for (int i = 0; i < toAdd.size(); i++) {
                    LocalMedia media = toAdd.get(i);
                    // media found through the fallback path are grouped under Long.MAX_VALUE
                    if (media.fromFallback) {
                        monthMillis = Long.MAX_VALUE;
                    } else {
                        monthMillis = media.monthMillis;
                    }
                    if (this.mediaByDate.get(Long.valueOf(monthMillis)) != null) {
                        List<LocalMedia> existingList = this.mediaByDate.get(Long.valueOf(monthMillis));
                        // keep each group sorted newest first
                        boolean inserted = false;
                        for (int j = 0; j < existingList.size(); j++) {
                            // The new item goes before the first entry that is strictly older, so
                            // ties land after the existing equal dates. Example: adding 200 to
                            // [300, 200, 100] gives [300, 200, 200(new), 100].
                            if (media.dateModified > existingList.get(j).dateModified) {
                                existingList.add(j, media);
                                inserted = true;
                                break;
                            }
                        }
                        if (!inserted) {
                            existingList.add(media);
                        }
                    } else {
                        List<LocalMedia> newList = new ArrayList<>();
                        newList.add(media);
                        this.mediaByDate.put(Long.valueOf(monthMillis), newList);
                    }
                }
                // Only the entry list is copied. The item lists are the same objects that
                // mediaByDate holds, so every ScanResult built here shares them with later
                // flushes.
                entries = new ArrayList<>(this.mediaByDate.entrySet());
            }
            Collections.sort(entries, new DateDescComparator());
            ScanResult scanResult = new ScanResult();
            List<MediaGroup> groups = new ArrayList<>();
            List<LocalMedia> allMedia = new ArrayList<>();
            Iterator<Map.Entry<Long, List<LocalMedia>>> it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry<Long, List<LocalMedia>> entry = it.next();
                MediaGroup group = new MediaGroup();
                group.date = entry.getKey();
                group.items = entry.getValue();
                if (group.date != Long.MAX_VALUE) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date(group.date));
                    cal.get(Calendar.YEAR);
                    cal.get(Calendar.MONTH);
                } else {
                    ImageTypeParser.logBuilder("您可能要找回的照片(").append(group.items.size()).append("张)").toString();
                }
                // globalIndex is the item's position in the flattened allMedia list. Example: with
                // groups of sizes 3 and 2, the second group's items get 3 and 4.
                int offset = allMedia.size();
                for (int i = 0; i < group.items.size(); i++) {
                    LocalMedia mediaItem = group.items.get(i);
                    mediaItem.globalIndex = offset + i;
                    allMedia.add(mediaItem);
                }
                groups.add(group);
            }
            scanResult.groups.addAll(groups);
            scanResult.allMedia.addAll(allMedia);
            if (scanResult.groupIndexes.size() > 0) {
                scanResult.groupIndexes.clear();
            }
            if (scanResult.itemIndexes.size() > 0) {
                scanResult.itemIndexes.clear();
            }
            // one extra slot per group for its header
            int globalPos = 0;
            // Each group takes size + 1 rows, and its extra row comes last with itemIndex equal to
            // the group size. Example: for groups of sizes 3 and 2, groupIndexes is
            // [0,0,0,0,1,1,1] and itemIndexes is [0,1,2,3,0,1,2]. globalPosition is 0–2 for the
            // first group and 4–5 for the second, so it counts the extra rows while globalIndex
            // does not.
            for (int gi = 0; gi < scanResult.groups.size(); gi++) {
                MediaGroup group = scanResult.groups.get(gi);
                for (int ii = 0; ii < group.items.size() + 1; ii++) {
                    scanResult.groupIndexes.add(Integer.valueOf(gi));
                    scanResult.itemIndexes.add(Integer.valueOf(ii));
                    if (ii < group.items.size()) {
                        LocalMedia itemMedia = group.items.get(ii);
                        itemMedia.indexInGroup = ii;
                        itemMedia.globalPosition = globalPos;
                    }
                    globalPos++;
                }
            }
            // Cancellation is checked again because building the result takes time; a cancelled
            // scan posts nothing.
            if (!this.cancelled) {
                getExecutor().execute(new ResultCallbackTask(callback, scanResult));
            }
        }
    }

    /**
     * Carries one ScanResult to the callback on the executor; the callback must not be null,
     * because run calls it without a check.
     */
    public class ResultCallbackTask implements Runnable {
        public final ScanCallback<ScanResult> callback;

        public final ScanResult scanResult;

        public ResultCallbackTask(ScanCallback<ScanResult> callback, ScanResult scanResult) {
            this.callback = callback;
            this.scanResult = scanResult;
        }

        @Override
        public void run() {
            callback.onResult(scanResult);
        }
    }

    /**
     * Uses no source tag and zero recovery offset and length, which addMedia stores only for
     * fallback items.
     */
    public final void addMediaSimple(Object mediaFile, String customMime, boolean fromFallback, ScanCallback callback) {
        addMedia(mediaFile, customMime, fromFallback, null, callback, 0L, 0L);
    }

    public final void addMedia(Object mediaFile, String customMime, boolean fromFallback, String sourceTag, ScanCallback<ScanResult> callback, long recoverOffset, long recoverLength) {
        String parentName = "";
        String path = "";
        if (!cancelled) {
            LocalMedia media = null;
            // A null mediaFile builds no LocalMedia and leaves pendingCount unchanged.
            if (mediaFile != null) {
                String fileName = "";
                boolean isFile = mediaFile instanceof File;
                long lastModified = 0L;
                long length;
                boolean fromDocument;
                if (isFile) {
                    File file = (File) mediaFile;
                    // A File that no longer exists still becomes a LocalMedia, with an empty name
                    // and path, a lastModified of 0 and a length of 0.
                    if (file.exists()) {
                        fileName = file.getName();
                        lastModified = file.lastModified();
                        parentName = file.getParentFile().getName();
                        length = file.length();
                        path = file.getAbsolutePath();
                    } else {
                        length = 0L;
                    }
                    fromDocument = false;
                } else if (mediaFile instanceof DocumentNode) {
                    // Document entries never record a size or modification time here, so they
                    // always have length 0 and lastModified 0.
                    DocumentEntry entry = (DocumentEntry) mediaFile;
                    if (entry.exists()) {
                        fileName = entry.getName();
                        parentName = entry.parent.getName();
                        path = entry.uri.toString();
                        fromDocument = true;
                    } else {
                        fromDocument = false;
                    }
                    length = 0L;
                } else {
                    parentName = "";
                    path = "";
                    length = 0L;
                    fromDocument = false;
                }
                media = new LocalMedia();
                media.id = 702817267L;
                media.mediaType = 1;
                media.checked = false;
                media.fileName = fileName;
                media.duration = 41457L;
                media.cut = false;
                media.compressed = false;
                media.original = false;
                media.longImage = false;
                media.hidden = false;
                media.position = -1;
                // A non-empty customMime wins; otherwise the type is guessed from the file name
                // extension, so "a.png" gives "image/png", and an unknown extension can give null.
                media.mimeType = TextUtils.isEmpty(customMime) ? URLConnection.getFileNameMap().getContentTypeFor(fileName) : customMime;
                media.dateModified = lastModified;
                // truncate the modification date to the start of its month
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(lastModified));
                // In the default time zone, any timestamp maps to midnight on the 1st of its month,
                // so every item with lastModified 0 shares one bucket.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                // Example: a file modified on the 15th at 14:30 local time gets the millis for the
                // 1st of that month at 00:00:00.000.
                media.monthMillis = cal.getTimeInMillis();
                media.width = 0;
                media.orientation = -1;
                media.cutPath = null;
                media.parentFolderName = parentName;
                media.path = path;
                media.height = 0;
                media.realPath = path;
                media.size = length;
                media.fromDocument = fromDocument;
            pendingCount.addAndGet(1);
            media.fromFallback = fromFallback;
            // The recovery offset and length are stored only for fallback items; other items keep
            // the LocalMedia defaults.
            if (fromFallback) {
                media.recoverOffset = recoverOffset;
                media.recoverLength = recoverLength;
            }
            media.sourceTag = sourceTag;
            // After buffering, the method attempts an unforced flush, so items added within 500 ms
            // of the last flush wait for a later call or a forced flush.
            synchronized (this.pendingMedia) {
                this.pendingMedia.add(media);
            }
            flushPendingMedia(callback, false);
            }
        }
    }

    /**
     * Checks whether a node is a directory by querying its MIME type column. For each
     * non-directory child it may copy an image to the cache and report it, then queues the child,
     * and it drains itemQueue before returning. Every recursive call also drains the queue, so
     * queued items are processed as each folder finishes.
     */
    public final void scanDirectory(DocumentNode node) {
        DocumentEntry entry = (DocumentEntry) node;
        // A node that is not a directory skips the loop, but the queue is still drained.
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(ImageTypeParser.queryString(entry.context, entry.uri, DocumentsContract.Document.COLUMN_MIME_TYPE))) {
            for (DocumentNode child : node.listChildren()) {
                DocumentEntry childEntry = (DocumentEntry) child;
                if (DocumentsContract.Document.MIME_TYPE_DIR.equals(ImageTypeParser.queryString(childEntry.context, childEntry.uri, DocumentsContract.Document.COLUMN_MIME_TYPE))) {
                    scanDirectory(child);
                } else {
                    // If the uri does not map to a regular File, nothing is copied or reported,
                    // but the child is still queued.
                    File file = UriUtils.uri2File(childEntry.uri);
                    if (file != null && file.isFile()) {
                        try {
                            String extension = MediaFileUtils.getExtension(childEntry.uri);
                            // The extension is compared exactly against the four lowercase
                            // strings, so any other spelling is not treated as an image.
                            boolean isImage = !TextUtils.isEmpty(extension)
                                    && (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg") || extension.equals("gif"));
                            for (int i = 0; i < 10; i++) {}
                            if (isImage) {
                                if (MediaFileUtils.isRecovered(file.getAbsolutePath())) {
                                    file.getAbsolutePath();
                                    // continue also skips the itemQueue.offer below, so an already
                                    // recovered file is never queued for processNextItem.
                                    continue;
                                }
                                // copy the image into the app's cache folder before reporting it
                                File cacheDir = Utils.getApp().getExternalFilesDir("recoveryCache");
                                if (!cacheDir.exists()) {
                                    cacheDir.mkdirs();
                                }
                                String name = file.getName();
                                String childExtension = MediaFileUtils.getExtension(childEntry.uri);
                                // A name without one of the four suffixes gets the uri's extension
                                // appended. Example: "IMG_1" with extension "jpg" becomes
                                // "IMG_1.jpg".
                                if (!name.endsWith(".jpg") && !name.endsWith(".png") && !name.endsWith(".jpeg")
                                        && !name.endsWith(".gif")) {
                                    name = name + "." + childExtension;
                                }
                                File cachedFile = new File(cacheDir.getAbsolutePath() + File.separator + name);
                                // If a cache file with this name already exists, it is reported
                                // without copying. Two sources that share a name are therefore
                                // both reported as the first copy.
                                if (!cachedFile.exists()) {
                                    try (InputStream input = Utils.getApp().getContentResolver()
                                                .openInputStream(childEntry.uri);
                                         FileOutputStream output = new FileOutputStream(cachedFile)) {
                                        // Copies the stream in 1024-byte chunks until read returns
                                        // -1.
                                        byte[] buffer = new byte[1024];
                                        while (true) {
                                            int read = input.read(buffer);
                                            if (-1 == read) {
                                                break;
                                            }
                                            output.write(buffer, 0, read);
                                        }
                                        input.close();
                                        output.flush();
                                        output.close();
                                        // Reported only after the copy has been flushed and
                                        // closed. A failed copy is printed, not reported, and its
                                        // partial file is deleted so a later scan copies it again.
                                        resultListener.onItemFound(PictureRecovery.Companion.fromFile(cachedFile));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        cachedFile.delete();
                                    }
                                } else {
                                    resultListener.onItemFound(PictureRecovery.Companion.fromFile(cachedFile));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    itemQueue.offer(child);
                }
            }
        }
        // Draining stops as soon as the scan is cancelled, so any remaining items stay in the
        // queue.
        while (!itemQueue.isEmpty() && !cancelled) {
            processNextItem(resultListener);
        }
    }
}
