/*
 * Coordinates one full garbage scan: startScan resets state, creates a handler thread and launches
 * ScanTask. ScanTask's workers store their lists on this object and then post numbered messages.
 * The handler turns each message into a done flag, and the four path-chunk messages also feed
 * pendingItems; when all four have arrived, mergeChunkResults groups the items and sets
 * dbScanDone. publishResultsIfReady waits for all six category flags, then folds the android data
 * and app cache results into mergedGarbage, joins the categories into resultGarbage and notifies
 * the listener. Flags and merging change only from handler messages, while the scanners write just
 * their own list fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 此类负责对各种类型的垃圾进行扫描
 * 各个异步任务的结果由handler汇总合并
 */
public class GarbageScanner {
    // 扫描完成后的所有垃圾数据
    public List<OneLevelGarbageInfo> resultGarbage = new ArrayList<>();
    /**
     * App-grouped results: groups from mergeChunkResults, then android data entries folded in by
     * package, with the app cache group placed first.
     */
    public List<OneLevelGarbageInfo> mergedGarbage;
    /**
     * Per-app cache items. At publish time they become the children of one grouped entry.
     */
    public List<SecondLevelGarbageInfo> appCacheGarbage;

    public List<OneLevelGarbageInfo> apkGarbage;
    public List<OneLevelGarbageInfo> systemGarbage;
    public List<OneLevelGarbageInfo> memoryGarbage;
    public List<OneLevelGarbageInfo> androidDataGarbage;

    /**
     * Each flag is set by handler messages. publishResultsIfReady needs all six, and dbScanDone
     * comes from message 8, message 10 or mergeChunkResults.
     */
    public boolean appCacheScanDone;
    public boolean dbScanDone;
    public boolean apkScanDone;
    public boolean memoryScanDone;
    public boolean systemScanDone;
    public boolean androidDataScanDone;

    /**
     * The listener is also installed as the helper's callback, so size reports and the finish
     * notice reach the same object.
     */
    public CleanHelper.CleanCallback listener;
    public CleanHelper helper;
    public Context context;
    /**
     * Bound to a new thread's looper on each startScan. Worker tasks use it to post their
     * completion messages.
     */
    public Handler handler;

    /**
     * The four chunk flags are reset together once all are set, so mergeChunkResults does its work
     * once per set of four messages.
     */
    public boolean firstChunkDone = false;
    public boolean secondChunkDone = false;
    public boolean thirdChunkDone = false;
    public boolean fourthChunkDone = false;
    /**
     * Collects the second-level items from all four chunk messages until they are grouped and
     * cleared.
     */
    public List<SecondLevelGarbageInfo> pendingItems = new ArrayList<>();

    /**
     * Packages read from the database, ordered by name. If this list is null or empty, the chunk
     * merge skips grouping.
     */
    public List<InstalledPackage> knownPackages;
    /**
     * Paths read from the database, filtered in place by ScanTask before being split into chunks.
     */
    public List<ScanPath> scanPaths;


    /**
     * Called after each chunk message. It does nothing until the fourth chunk has reported.
     */
    public static void mergeChunkResults(GarbageScanner garbageScanner) {
        if (garbageScanner.firstChunkDone && garbageScanner.secondChunkDone && garbageScanner.thirdChunkDone && garbageScanner.fourthChunkDone) {
            System.currentTimeMillis();
            garbageScanner.firstChunkDone = false;
            garbageScanner.secondChunkDone = false;
            garbageScanner.thirdChunkDone = false;
            garbageScanner.fourthChunkDone = false;
            if (garbageScanner.mergedGarbage == null) {
                garbageScanner.mergedGarbage = new ArrayList();
            }
            ArrayList<OneLevelGarbageInfo> appGroups = new ArrayList<>();
            ArrayList<OneLevelGarbageInfo> groups = new ArrayList<>();

            // With no known packages or no pending items there is nothing to group, so the
            // database step is marked done directly.
            if (garbageScanner.knownPackages == null || garbageScanner.pendingItems == null || garbageScanner.pendingItems.size() == 0 || garbageScanner.knownPackages.size() == 0) {
                garbageScanner.dbScanDone = true;
                garbageScanner.publishResultsIfReady();
                return;
            }
            if (garbageScanner.knownPackages.size() > 0) {
                for (int i = 0; i < garbageScanner.knownPackages.size(); i++) {
                    InstalledPackage installedPackage = garbageScanner.knownPackages.get(i);
                    if (installedPackage != null) {
                        OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                        for (int j = 0; j < garbageScanner.pendingItems.size(); j++) {
                            // TextUtils.isEmpty(null) 恒为 true，这里不会抛出
                            if (garbageScanner.pendingItems.get(j) != null && !TextUtils.isEmpty(null)) {
                                throw null;
                            }
                        }
                        if (oneLevelGarbageInfo.getTotalSize() > 0) {
                            throw null;
                        }
                    }
                }
            }
            // All pending items go into one group under a fixed name. For example, items of 100
            // and 50 bytes give a group total of 150.
            if (garbageScanner.pendingItems.size() > 0) {
                OneLevelGarbageInfo otherGroup = null;
                Iterator<OneLevelGarbageInfo> it = groups.iterator();
                while (true) {
                    if (it.hasNext()) {
                        OneLevelGarbageInfo next = it.next();
                        if ("\u5176\u4ed6\u5783\u573e".equals(next.getAppGarbageName())) {
                            otherGroup = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }

                if (otherGroup == null) {
                    otherGroup = new OneLevelGarbageInfo();
                    otherGroup.setGarbageType(GarbageType.TYPE_AD);
                    otherGroup.setAppGarbageName("\u5176\u4ed6\u5783\u573e");
                    otherGroup.setAllChecked(true);
                }

                for (SecondLevelGarbageInfo garbageInfo : garbageScanner.pendingItems) {
                    otherGroup.addSecondGarbage(garbageInfo);
                    otherGroup.setTotalSize(otherGroup.getTotalSize() + garbageInfo.getGarbageSize());
                    // Package name and type are overwritten on each pass, so the group ends up
                    // with those of the last item.
                    otherGroup.setAppPackageName(garbageInfo.getPackageName());
                    otherGroup.setGarbageType(garbageInfo.getGarbageType());
                    garbageInfo.getGarbageType().toString();
                }
                groups.add(otherGroup);
                // Cleared so that a later merge does not count these items again.
                garbageScanner.pendingItems.clear();
            }
            // Groups come before appGroups in the merged list.
            garbageScanner.mergedGarbage.addAll(groups);
            garbageScanner.mergedGarbage.addAll(appGroups);

            garbageScanner.dbScanDone = true;
            System.currentTimeMillis();
            garbageScanner.publishResultsIfReady();
        }
    }

    /**
     * The helper is built from the app-wide context held by AppContext. The context argument is
     * only stored.
     */
    public GarbageScanner(Context context, CleanHelper.CleanCallback listener) {
        this.listener = listener;
        this.helper = new CleanHelper(AppContext.AppContextHolder.instance.context);
        this.helper.callback = listener;
        this.context = context;
    }

    public void startScan(int level) {
        // If FileSizeScanner is not ready, the call returns without starting anything or sending
        // any callback.
        if (!FileSizeScanner.isReady()) {
            return;
        }
        // 重置扫描状态
        this.dbScanDone = false;
        this.appCacheScanDone = false;
        this.apkScanDone = false;
        this.memoryScanDone = false;
        this.systemScanDone = false;

        this.firstChunkDone = false;
        this.secondChunkDone = false;
        this.thirdChunkDone = false;
        this.fourthChunkDone = false;

        this.androidDataScanDone = false;
        // resultGarbage is replaced rather than cleared, so a list handed out by an earlier scan
        // keeps its contents.
        this.resultGarbage = new ArrayList<>();
        this.pendingItems = new ArrayList<>();

        // 初始化垃圾列表
        if (androidDataGarbage != null)
            androidDataGarbage.clear();
        else
            androidDataGarbage = new ArrayList<>();


        // Lists are cleared in place or created empty. Each scanner rescans only when its list is
        // null or empty, so this step is what makes it scan again.
        if (memoryGarbage != null)
            memoryGarbage.clear();
        else
            memoryGarbage = new ArrayList<>();

        if (apkGarbage != null)
            apkGarbage.clear();
        else
            apkGarbage = new ArrayList<>();

        if (systemGarbage != null)
            systemGarbage.clear();
        else
            systemGarbage = new ArrayList<>();

        if (appCacheGarbage != null)
            appCacheGarbage.clear();
        else
            appCacheGarbage = new ArrayList<>();

        // Emptying mergedGarbage also lets ScanTask run its database step, which it skips while
        // this list has entries.
        if (mergedGarbage != null)
            mergedGarbage.clear();
        else
            mergedGarbage = new ArrayList<>();

        // The previous scan's thread is quit once its queued messages are handled, so scans do
        // not pile up looper threads. Its scanners post to the handler made below.
        if (handler != null) {
            handler.getLooper().quitSafely();
        }
        // 创建带名称的线程
        NamedHandlerThread handlerThread = new NamedHandlerThread("handler_thread", "\u200bcom.zxly.assist.utils.CleanUtils2");
        // 使用工具类命名线程
        handlerThread.setName(ThreadNameUtils.buildName(handlerThread.getName(), "\u200bcom.zxly.assist.utils.CleanUtils2"));
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Codes 0 to 3 and 9 each mark one category. Codes 4 to 7 add a chunk's items and
                // try the chunk merge. Codes 8 and 10 both mark the database step done.
                switch (message.what) {
                    case 0:
                        GarbageScanner.this.apkScanDone = true;
                        GarbageScanner.this.publishResultsIfReady();
                        return;
                    case 1:
                        GarbageScanner.this.memoryScanDone = true;
                        GarbageScanner.this.publishResultsIfReady();
                        return;
                    case 2:
                        GarbageScanner.this.systemScanDone = true;
                        GarbageScanner.this.publishResultsIfReady();
                        return;
                    case 3:
                        GarbageScanner.this.appCacheScanDone = true;
                        GarbageScanner.this.publishResultsIfReady();
                        return;
                    case 4:
                        // A null or empty chunk still counts as reported.
                        List<SecondLevelGarbageInfo> firstRange = (List) message.obj;
                        if (firstRange != null && firstRange.size() > 0) {
                            GarbageScanner.this.pendingItems.addAll(firstRange);
                        }
                        GarbageScanner.this.firstChunkDone = true;
                        GarbageScanner.mergeChunkResults(GarbageScanner.this);
                        return;
                    case 5:
                        List<SecondLevelGarbageInfo> secondRange = (List) message.obj;
                        if (secondRange != null && secondRange.size() > 0) {
                            GarbageScanner.this.pendingItems.addAll(secondRange);
                        }
                        GarbageScanner.this.secondChunkDone = true;
                        GarbageScanner.mergeChunkResults(GarbageScanner.this);
                        return;
                    case 6:
                        List<SecondLevelGarbageInfo> thirdRange = (List) message.obj;
                        if (thirdRange != null && thirdRange.size() > 0) {
                            GarbageScanner.this.pendingItems.addAll(thirdRange);
                        }
                        GarbageScanner.this.thirdChunkDone = true;
                        GarbageScanner.mergeChunkResults(GarbageScanner.this);
                        return;
                    case 7:
                        List<SecondLevelGarbageInfo> fourthRange = (List) message.obj;
                        if (fourthRange != null && fourthRange.size() > 0) {
                            GarbageScanner.this.pendingItems.addAll(fourthRange);
                        }
                        GarbageScanner.this.fourthChunkDone = true;
                        GarbageScanner.mergeChunkResults(GarbageScanner.this);
                        return;
                    case 8:
                        GarbageScanner.this.dbScanDone = true;
                        GarbageScanner.this.publishResultsIfReady();
                        return;
                    case 9:
                        GarbageScanner.this.androidDataScanDone = true;
                        GarbageScanner.this.publishResultsIfReady();
                        return;
                    case 10:
                        GarbageScanner.this.dbScanDone = true;
                        GarbageScanner.this.publishResultsIfReady();
                        return;
                    default:
                        return;
                }
            }
        };

        ScanTask scanTask = new ScanTask(this, level);
        // ScanTask runs on the executor, so startScan returns before any scanning happens.
        TaskExecutor.execute(scanTask);
    }

    /**
     * Runs on each completion message but proceeds only once the last of the six flags is set.
     */
    public final void publishResultsIfReady() {
        if (!this.appCacheScanDone ||
                !this.dbScanDone || !this.apkScanDone ||
                !this.memoryScanDone || !this.systemScanDone || !this.androidDataScanDone) {
            return;
        }
        if (this.mergedGarbage == null) {
            this.mergedGarbage = new ArrayList<>();
        }

        // Android data entries are matched to existing ones by package name, ignoring case. For
        // example, com.a.B and com.a.b merge, summing total size and appending children. An entry
        // with an empty package name is added as new.
        if (this.androidDataGarbage != null && this.androidDataGarbage.size() > 0) {
            for (OneLevelGarbageInfo garbageInfo : this.androidDataGarbage) {
                boolean containsPackage = false;
                // 检查是否已存在相同包名的项
                for (int i = 0; i < mergedGarbage.size(); i++) {
                    if (mergedGarbage.get(i) == null || TextUtils.isEmpty(mergedGarbage.get(i).getAppPackageName()) ||
                            TextUtils.isEmpty(garbageInfo.getAppPackageName())) {
                        continue;
                    }
                    if (mergedGarbage.get(i).getAppPackageName().toLowerCase().equals(garbageInfo.getAppPackageName().toLowerCase())) {
                        containsPackage = true;
                        // 合并大小和子垃圾项
                        mergedGarbage.get(i).setTotalSize(mergedGarbage.get(i).getTotalSize() + garbageInfo.getTotalSize());
                        mergedGarbage.get(i).getSubGarbages().addAll(garbageInfo.getSubGarbages());
                        break;
                    }
                }
                if (!containsPackage) {
                    mergedGarbage.add(garbageInfo);
                }
            }
        }

        // 合并应用缓存垃圾
        if (appCacheGarbage != null && appCacheGarbage.size() > 0) {
            // All app cache items become children of one checked entry whose total is the sum of
            // the non-null item sizes. It is inserted at index 0 so it leads the merged list.
            OneLevelGarbageInfo cacheGarbageItem = new OneLevelGarbageInfo();
            cacheGarbageItem.setSubGarbages(appCacheGarbage);

            long totalSize = 0L;
            for (SecondLevelGarbageInfo secondGarbageItem : appCacheGarbage) {
                if (secondGarbageItem != null) {
                    totalSize += secondGarbageItem.getGarbageSize();
                    if (secondGarbageItem.isChecked()) {
                        secondGarbageItem.getGarbageSize();
                    }
                    cacheGarbageItem.addSubItem(secondGarbageItem);
                }
            }

            cacheGarbageItem.setTotalSize(totalSize);
            cacheGarbageItem.setAppGarbageName("\u7cfb\u7edf\u7f13\u5b58");
            cacheGarbageItem.setGarbageType(GarbageType.TYPE_CACHE);
            cacheGarbageItem.setAllChecked(true);
            this.mergedGarbage.add(0, cacheGarbageItem);
        }

        // Final order: merged app groups, then APK, memory and system entries.
        if (!CollectionUtils.isEmpty(mergedGarbage)) {
            resultGarbage.addAll(mergedGarbage);
        }
        if (!CollectionUtils.isEmpty(apkGarbage)) {
            resultGarbage.addAll(apkGarbage);
        }
        if (!CollectionUtils.isEmpty(memoryGarbage)) {
            resultGarbage.addAll(memoryGarbage);
        }
        if (!CollectionUtils.isEmpty(systemGarbage)) {
            resultGarbage.addAll(systemGarbage);
        }

        // The listener is notified only after resultGarbage is complete.
        if (listener != null) {
            listener.onScanFinished();
        }
    }

}
