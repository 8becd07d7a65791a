/*
 * Keeps an ordered, doubly linked chain of ad loaders for one ad slot and runs it against the
 * slot's handler, cache pools and price store. headLoader, tailLoader and each loader's prev/next
 * pointers form the list; append, move-to-head, replace-head and removal keep those pointers and
 * each loader's chainNode back-reference in step. Subclasses supply loading, lookup and showing;
 * startIfIdle starts a load only on a node without parentChain whose list passes validateChain.
 * distributePrices turns per-source bids into price results and pushes them to the handler, the
 * loaders and every node reached through parentChain. Most list operations append trace text to
 * logBuffer, which validateChain reports when it breaks a cycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class AdChainNode {
    public final AdStateListener stateListener;
    public String adSlotId;
    public final String adType;
    public final int position;
    public final int maxRetry;

    public final String sourceName;
    public final String placementId;
    public AdLoader headLoader; // 链表头
    public AdLoader tailLoader; // 链表尾
    public final XYAdHandler adHandler;
    public AdRequest.RequestInfo requestInfo;
    @Nullable
    public AdEventListener callback;
    public final Context context;
    public final Handler mainHandler;
    public boolean useBidding;
    public boolean isReady;
    /**
     * Set to true by moveToHead and by tryReplaceFromCache whenever the head is replaced.
     */
    public boolean dirty;
    public boolean paused;
    public long startTime;
    public String chainTag;
    /**
     * Passed with adSourceId and maxRetry into PriceCalculator.calculate for every priced source.
     */
    public final int retryLimit;
    @Nullable
    public final String adSourceId;
    public String sourceKey;
    public AdLoader pendingLoader;
    /**
     * Followed upward by destroy and distributePrices; a non-null value stops startIfIdle from
     * starting a load on this node.
     */
    public AdChainNode parentChain;
    /**
     * Filled by distributePrices with one entry per priced source, or null when it received no
     * prices; the same map is shared with every node up the parentChain.
     */
    public Map<String, PriceCalculator.Result> sourceResults;
    public boolean isFinished;
    public List<AdLoader> loaderList;
    public boolean isDestroyed;
    public boolean isBidding;

    /**
     * Collects trace text from the list operations; validateChain sends its whole content in the
     * report it raises on a cycle.
     */
    public StringBuffer logBuffer = new StringBuffer();

    /**
     * 构造方法
     */
    public AdChainNode(AdRequest request) {
        this.adHandler = request.getAdHandler();
        this.adSlotId = request.getAdSlotId();
        this.position = request.getChainIndex();
        this.placementId = request.getPlacementId();
        this.sourceName = request.getSourceName();
        // Reads from the handler assigned above, so the request must supply a non-null handler.
        this.adType = adHandler.getAdType();
        this.callback = request.getCallback();
        this.stateListener = request.getStateListener();
        this.context = request.getContext();
        this.maxRetry = request.getMaxRetry();
        this.requestInfo = request.getRequestInfo();
        this.isReady = false;
        this.chainTag = adHandler.getLogTag() + LogUtil.decode("");
        this.loaderList = new ArrayList<>();
        // Bidding is read once from the global config here; later config changes do not reach this
        // node.
        this.useBidding = AdConfigManager.getInstance().isBiddingEnabled();

        request.getExtraFlag();
        request.getSecondaryFlag();
        this.adSourceId = request.getAdSourceId();
        this.retryLimit = request.getRetryLimit();
        this.isFinished = false;
        // Bound to the main looper, so anything posted through it runs on the UI thread; destroy
        // clears its queue.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Called by startIfIdle once the list has passed validateChain.
     */
    public abstract void startLoad();

    /**
     * loadNext always passes true here.
     */
    public abstract AdLoader findLoader(boolean bidding);

    public abstract void onLoadFinished();

    public abstract void onLoaderAttached(AdLoader loader);

    public abstract void onLoaderUpdated(AdLoader loader);

    public abstract boolean isReadyToShow();

    public abstract void showAd(Activity activity, int adType);

    /**
     * 将新的广告添加到链表尾部
     */
    public void appendToTail(AdLoader adLoader) {
        logBuffer.append(LogUtil.decode("")).append(adLoader.positionId)
                .append(LogUtil.decode("")).append(adLoader.priority).append(LogUtil.decode(""));
        // On an empty list the loader becomes the head; the tail is set below in both cases.
        if (headLoader == null) {
            headLoader = adLoader;
        } else {
            // Relies on tailLoader being non-null whenever headLoader is, which every path that
            // sets a head here also ensures.
            tailLoader.next = adLoader;
            adLoader.prev = tailLoader;
        }
        // adLoader.next is not reset, so the loader is expected to arrive unlinked.
        tailLoader = adLoader;
        adLoader.setChainNode(this);
        // indexOf walks from the head, so appending to a list of two loaders records index 2.
        adLoader.indexInChain = indexOf(adLoader);
    }

    /**
     * 返回节点在链表中的位置，未找到时返回链表长度，链表为空时返回 -1
     */
    public int indexOf(AdLoader adLoader) {
        // An empty list yields -1.
        if (headLoader == null)
            return -1;
        int i = 0;
        // Stops at the match or at the end, so a loader not in a three-element list gets 3.
        for (AdLoader node = headLoader; node != null && node != adLoader; node = node.next) {
            ++i;
        }
        return i;
    }

    public void moveToHead(AdLoader loader) {
        logBuffer.append(LogUtil.decode("")).append(loader.positionId)
                .append(LogUtil.decode("")).append(loader.priority).append(LogUtil.decode(""));

        // The head stays in place, only the first log line is written and dirty is unchanged.
        if (loader == headLoader) {
            return;
        }
        logBuffer.append(LogUtil.decode(""));
        // 1. 将 adLoader 从链表中移除
        removeLoader(loader, false);

        // 2. 设置为链表头
        if (headLoader != null) {
            // 原链表头的前指针更新为新节点
            headLoader.prev = loader;
            // 新节点的后指针指向原链表头
            loader.next = headLoader;

            // If the old head is now the only remaining loader it must also be the tail; for [A,
            // B], moving B leaves A alone and A becomes the tail.
            if (headLoader.next == null) {
                tailLoader = headLoader;
            }
        } else {
            // 如果链表为空，则 loader 既是头节点也是尾节点
            loader.prev = null;
            // The list was empty after removal, so the loader is both ends.
            loader.next = null;
            tailLoader = loader;
        }
        // 更新链表头
        headLoader = loader;
        // Marks the reorder for later readers of dirty.
        dirty = true;
        loader.setChainNode(this);
        // Always 0 after this move.
        loader.indexInChain = indexOf(loader);
    }

    /**
     * 设置链表头。
     */
    public void setHead(AdLoader loader) {
        // Makes the loader the only element; the loaders that were linked before are not unlinked
        // here.
        logBuffer.append(LogUtil.decode(""));

        // 将新广告设置为链表的唯一节点
        headLoader = loader;
        tailLoader = loader;

        // 新广告尚未挂在任何节点上时，清理后挂到当前节点
        if (loader.chainNode == null) {
            // With chainNode null, removeLoader goes to the branch of removeFromChain that only
            // logs when the loader still has links, so no listener is released; a loader already
            // owned by a node keeps that owner.
            logBuffer.append(LogUtil.decode(""));
            removeLoader(loader, true);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setChainNode(this);
        }
    }

    /**
     * Returns false at the first loader whose ready flag is false, and true otherwise, including
     * for an empty list and after a cycle has been cut.
     */
    public boolean validateChain() {
        AdLoader node = headLoader;
        HashSet<AdLoader> visitedNodes = new HashSet<>();
        AdLoader lastVisited = null;

        while (node != null) {
            if (!isLoaderReady(node)) {
                return false;
            }

            // A loader seen twice means the next pointers loop; the list is logged from the head
            // up to that loader and the link that closes the loop is cut so later walks end.
            if (visitedNodes.contains(node)) {
                logBuffer.append(LogUtil.decode(""));
                AdLoader traverseNode = headLoader;
                while (traverseNode != null) {
                    logBuffer.append(traverseNode.positionId);
                    logBuffer.append(LogUtil.decode(""));
                    if (traverseNode == node) {  // 发现环时结束遍历
                        traverseNode = null;
                    } else {
                        traverseNode = traverseNode.next;
                    }
                }
                logBuffer.append(LogUtil.decode(""));

                // 断开环
                if (lastVisited != null) {
                    // For A→B→C→B the repeated loader is B and lastVisited is C, so C.next becomes
                    // null, leaving A→B→C.
                    lastVisited.next = null;
                }
                // Sends the collected trace with event type 1.
                EventReporter.report(new ReportEvent(1, logBuffer.toString()));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Ends the walk; the method then returns true.
                node = null;
                continue;
            }

            visitedNodes.add(node);
            lastVisited = node;
            node = node.next;
        }
        return true;
    }

    public boolean isLoaderReady(AdLoader adLoader) {
        return adLoader.ready; // 返回 AdLoader 的加载状态
    }

    /**
     * 加载下一个广告
     */
    public AdLoader loadNext() {
        return findLoader(true); // 调用查找方法
    }

    public LoaderConfig getLoaderConfig() {
        return null;
    }

    /**
     * True only when every loader has finished loading and none failed; an empty list counts as
     * valid.
     */
    public boolean isAllValid() {
        AdLoader current = headLoader; // 从链表头部开始
        while (current != null) {
            if (!current.loadCompleted) {
                return false;
            }
            if (current.loadFailed) {
                return false;
            }
            current = current.next; // 移动到下一个节点
        }
        return true; // 所有节点均有效
    }

    /**
     * 判断链表是否为空
     */
    public boolean isEmpty() {
        return headLoader == null; // 直接判断链表是否为空
    }

    public void startIfIdle() {
        // validateChain may cut a cycle in the list before the load starts.
        if (parentChain == null && validateChain()) {
            LogUtil.decode("");
            startLoad(); // 调用子类实现的加载方法
        }
    }

    public AdLoader pickLoader(boolean sort, boolean flag) {
        return adHandler.pickLoader(sort, flag);
    }

    public AdLoader pickFirstLoader(boolean sort) {
        return adHandler.pickLoader(sort, false);
    }

    /**
     * Flag 8 is set by tryDirectLoad, and it yields code 605 whatever the other arguments are;
     * without it, a call with neither a fetch failure nor an empty cache gives -500, and any other
     * call gives 503, e.g. isFetchFailed false and isCacheEmpty true gives 503.
     */
    public AdError buildError(AdLoader adLoader, boolean isFetchFailed, boolean isCacheEmpty) {
        String errorMsg = isFetchFailed ?
                (adLoader.hasFlag(8) ? LogUtil.decode("") : LogUtil.decode("")) :
                LogUtil.decode("");
        int errorCode = adLoader.hasFlag(8) ? 605 :
                (!isFetchFailed && !isCacheEmpty ? -500 : 503);
        return new AdError(errorCode, errorMsg);
    }

    /**
     * 清空链表头，必要时销毁原头节点
     */
    public void clearHead(boolean destroyHead) {
        // Only headLoader is cleared; tailLoader and the links of the other loaders stay, and
        // isEmpty then reports true.
        AdLoader head = this.headLoader;
        if (head == null) {
            return;
        }
        if (destroyHead) {
            head.destroy();
        }
        this.headLoader = null;
    }

    /**
     * Checks the loaders ahead of adLoader: false if one has not completed, or failed without
     * failureHandled. The walk stops at adLoader, at the list end, or at the first later loader
     * with a higher priority value; e.g. with [A p1, B p3, C p1] and adLoader C, the walk checks A
     * then stops at B, so B is not checked. Expects a non-empty list.
     */
    public boolean isPrefixReady(AdLoader adLoader) {
        AdLoader node = headLoader;
        while (node != adLoader) {
            if (!node.loadCompleted) {
                return false;
            }
            if (node.loadFailed) {
                if (!node.failureHandled) {
                    return false;
                }
            }
            node = node.next;
            if (node != null) {
                if (node.priority > adLoader.priority) {
                    break;
                }
            } else {
                break;
            }
        }
        return true;
    }

    public void notifyLoader(String adType, AdLoader adLoader) {
        adHandler.getLoaderDispatcher().dispatch(adType, adLoader);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java"); // 不可能执行
        }
    }

    public void incrementRequestCount(AdLoader adLoader) {
        // getStats must return an object for this slot, since its counter is raised by one in
        // place.
        AdStats stats = adHandler.getStats(adSlotId);
        stats.requestCount = stats.getRequestCount() + 1;
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc"); // 不会触发
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java"); // 不可能执行
        }
    }

    /**
     * 从链表中移除指定的广告节点
     */
    public void removeLoader(AdLoader adLoader, boolean releaseResources) {
        // Logs the loader's position and priority, then unlinks it through its owning node.
        logBuffer.append(LogUtil.decode("")).append(adLoader.positionId)
                .append(LogUtil.decode("")).append(adLoader.priority).append(LogUtil.decode(""));
        removeFromChain(adLoader, releaseResources);
    }

    /**
     * 根据各来源价格计算最高价与均价，生成价格结果并同步给后续节点
     */
    public void distributePrices(Map<String, Double> prices, AdChainNode chain) {
        // Ignores negative bids when finding the highest price, its source and the average, then
        // builds one PriceCalculator result per map entry, where negative bids are priced at the
        // maximum.
        String maxSource = LogUtil.decode("");
        XYAdHandler handler = this.adHandler;
        HashMap<String, PriceCalculator.Result> results;
        PriceCalculator.Result bestResult;
        double maxPrice;
        double avgPrice;
        // An empty map skips all pricing and leaves a default result built from zero prices.
        if (prices.size() > 0) {
            results = new HashMap<>();
            int count = 0;
            double sum = 0.0;
            maxPrice = 0.0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                // A negative price is skipped for the count, the maximum and the sum.
                if (price < 0.0) {
                    continue;
                }
                count++;
                if (maxPrice < price) {
                    maxSource = key;
                    maxPrice = price;
                }
                sum += price;
            }
            // With {a: 2.0, b: 4.0, c: -1.0}: count 2, sum 6.0, average 3.0, maximum 4.0 from b.
            if (sum > 0.0) {
                avgPrice = sum / count;
            } else {
                avgPrice = 0.0;
            }
            // The average is written into the caller's map under an extra key, so the loop below
            // also builds a result for it.
            prices.put(LogUtil.decode(""), avgPrice);
            bestResult = null;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                if (LogUtil.decode("").equals(key)) {
                    LogUtil.decode("");
                }
                PriceCalculator.Result result;
                // Without a chain node every entry maps to null, and bestResult later falls back
                // to the default.
                if (chain != null) {
                    double price = entry.getValue().doubleValue();
                    // 价格无效时按最高价计算
                    boolean usedMaxPrice;
                    // In the example, c is priced at 4.0 and its result gets b as fallbackSource.
                    if (price < 0.0) {
                        usedMaxPrice = true;
                        price = maxPrice;
                    } else {
                        usedMaxPrice = false;
                    }
                    StringOps.escapeAll("", "",
                            "", "");
                    result = PriceCalculator.calculate(retryLimit, adSourceId, maxRetry, price, key);
                    // Takes the first result built, then switches to the one for the
                    // highest-priced source when that entry comes up; it can be null if calculate
                    // returned null.
                    if (bestResult == null || key.equals(maxSource)) {
                        bestResult = result;
                    }
                    if (result == null) {
                        LogUtil.decode("");
                        LogUtil.decode("");
                        LogUtil.decode("");
                        LogUtil.decode("");
                        // A source without a result is flagged against the chain node's placement
                        // in the global config.
                        AdConfigManager.getInstance().markPriceMissing(chain.placementId);
                    } else {
                        result.maxPrice = maxPrice;
                        result.maxSource = maxSource;
                        if (usedMaxPrice) {
                            result.fallbackSource = maxSource;
                        }
                        LogUtil.decode("");
                        LogUtil.decode("");
                        LogUtil.decode("");
                        LogUtil.decode("");
                        // Runs after maxPrice, maxSource and fallbackSource are set on the result.
                        result.update();
                        PriceStore store = XYAdHandler.getPriceStore(handler);
                        Objects.requireNonNull(store);
                        String priceTag = result.priceTag;
                        if (TextUtils.isEmpty(priceTag)) {
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        } else {
                            String savedTag = store.storage.getPriceTag();
                            // The stored tag is rewritten only when it is empty or differs from
                            // the new tag.
                            if (TextUtils.isEmpty(savedTag) || !priceTag.equals(savedTag)) {
                                store.storage.setPriceTag(priceTag);
                            }
                            for (int i = 0; i < 10; i++) {}
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                } else {
                    result = null;
                }
                results.put(key, result);
            }
            // Only the first node of the chain passes results to its loaders, matched by each
            // loader's source type; a loader without a match gets a default built from the
            // maximum, average and top source.
            if (position == 0) {
                for (AdLoader node = this.headLoader; node != null; node = node.next) {
                    PriceCalculator.Result result = results.get(node.getSource().getSourceType());
                    if (result == null) {
                        result = PriceCalculator.Result.createDefault(adSourceId, maxPrice, avgPrice, maxSource);
                    }
                    node.setPriceResult(result, null);
                }
            }
        } else {
            results = null;
            bestResult = null;
            avgPrice = 0.0;
            maxPrice = 0.0;
        }
        // Null when the price map was empty.
        sourceResults = results;
        // Covers an empty map, a null chain node, or a calculate call that returned null.
        if (bestResult == null) {
            bestResult = PriceCalculator.Result.createDefault(adSourceId, maxPrice, avgPrice, maxSource);
        }
        XYAdHandler currentHandler = this.adHandler;
        if (currentHandler != null) {
            currentHandler.setPriceResult(adSlotId, bestResult);
        }
        AdChainNode node = chain;
        // Every node from chain up through parentChain gets the same results map; each ancestor
        // that is a PriceChainNode also gets bestResult, while the starting node itself does not.
        while (node != null) {
            node.sourceResults = results;
            node = node.parentChain;
            if (node instanceof PriceChainNode) {
                ((PriceChainNode) node).bestPrice = bestResult;
            }
        }
    }

    public final void removeFromChain(AdLoader adLoader, boolean releaseResources) {
        // Unlinking happens only in the node that owns the loader; a loader owned elsewhere is
        // passed to that node, and one with no owner is only logged if it still has links.
        AdChainNode adChainNode = adLoader.chainNode;
        AdLoader target = null;
        if (adChainNode == this) {
            if (adLoader == headLoader) {
                target = headLoader;
            } else {
                AdLoader cursor = headLoader;
                while (cursor != null && cursor != adLoader) {
                    cursor = cursor.next;
                }
                // target stays null when the list is empty or the loader is not in it, and then no
                // pointer changes.
                target = (cursor == headLoader) ? null : cursor;
            }

            if (target != null) {
                // Removing the head just advances headLoader to its successor.
                if (target == headLoader) {
                    headLoader = target.next;
                } else if (target == tailLoader) {
                    tailLoader = target.prev;
                    if (tailLoader != null) {
                        tailLoader.next = null;
                    }
                } else {
                    AdLoader prev = target.prev;
                    if (prev != null) {
                        prev.next = target.next;
                    }
                    AdLoader next = target.next;
                    if (next != null) {
                        next.prev = prev;
                    }
                }
                // The removed loader keeps its chainNode but no longer points into the list.
                target.prev = null;
                target.next = null;
            }

            // Detaches the loader's listener proxy and ad params listener so its callbacks stop
            // reaching their targets; this runs only for loaders not already destroyed and whose
            // owner is this node.
            if (releaseResources && !adLoader.destroyed.get()) {
                LoaderListener adListener = adLoader.loaderListener;
                if (adListener instanceof AdLoader.ListenerProxy) {
                    AdLoader.ListenerProxy listenerCallback = (AdLoader.ListenerProxy) adListener;
                    listenerCallback.target = null;
                }
                AdParams adParams = adLoader.adParams;
                if (adParams != null) {
                    adParams.listener = null;
                }
            }
        } else {
            if (adChainNode != null) {
                adChainNode.removeFromChain(adLoader, releaseResources);
            } else if (adLoader.prev != null || adLoader.next != null) {
                logBuffer.append(LogUtil.decode(""));
                logBuffer.append(LogUtil.decode(""));
            }
        }
    }

    /**
     * 尝试用缓存池或备用池中的广告替换当前广告
     */
    public boolean tryReplaceFromCache(AdLoader adLoader) {
        XYAdHandler handler = this.adHandler;
        boolean replace = false;
        if (handler != null) {
            // An invalid handler never takes a replacement.
            if (!handler.isValid()) {
                LogUtil.decode("");
                return false;
            }
            CachePool cachePool = AdPoolManager.getCachePool();
            String poolKey = this.adHandler.getPoolKey();
            String positionId = this.adHandler.getAdPositionId();
            String positionType = this.adHandler.getAdPositionType();
            XYAdHandler currentHandler = this.adHandler;
            // The cache lookup may return restricted loaders only when the handler has a load
            // config that is not restricted.
            boolean unrestricted = currentHandler != null && currentHandler.getLoadConfig() != null
                    && !this.adHandler.getLoadConfig().isRestricted();
            // The pool is cast to DefaultCachePool, so a different pool implementation fails here.
            AdLoader cachedLoader = ((DefaultCachePool) cachePool).findCachedLoader(poolKey, positionId, positionType,
                    null, false, unrestricted, false);
            if (cachedLoader != null) {
                // A cached loader from this same handler is not used, and the method returns
                // false.
                if (cachedLoader.handler != this.adHandler) {
                    LogUtil.decode("");
                    if (adLoader != null) {
                        // With a current loader, only a strictly higher cached price wins: 1.5
                        // against 2.0 replaces it, 2.0 against 2.0 does not. Without a current
                        // loader the cached one is taken directly.
                        replace = adLoader.getPrice() < cachedLoader.getPrice();
                        if (!replace) {
                            return false;
                        }
                    }
                    cachedLoader.detach();
                    if (replace) {
                        LogUtil.decode("");
                        logBuffer.append(LogUtil.decode(""));
                        // The old loader is unlinked with its listeners released; if never shown
                        // it goes back to the dispatcher, and its own handler is told it was
                        // removed.
                        removeLoader(adLoader, true);
                        if (!adLoader.isShown()) {
                            notifyLoader(adType, adLoader);
                        }
                        XYAdHandler ownerHandler = adLoader.handler;
                        if (ownerHandler != null) {
                            ownerHandler.onLoaderRemoved(adLoader.slotId, adLoader);
                        }
                    } else {
                        LogUtil.decode("");
                    }
                    logBuffer.append(LogUtil.decode(""));
                    // The cached loader becomes the only element of the list.
                    setHead(cachedLoader);
                    this.dirty = true;
                    return true;
                }
                LogUtil.decode("");
            } else {
                LogUtil.decode("");
                // The backup pool is consulted only when the cache had nothing, and only if there
                // is no current loader.
                boolean backupEnabled = PositionConfig.getInstance().isBackupEnabled(this.adHandler.getAdPositionId(),
                        PoolKeys.of(this.adHandler.getAdPositionId()));
                if (adLoader == null && backupEnabled) {
                    LogUtil.decode("");
                    BackupPool backupPool = AdPoolManager.getBackupPool();
                    String positionKey = this.adHandler.getPositionKey();
                    AdPoolManager pool = (DefaultBackupPool) backupPool;
                    Objects.requireNonNull(pool);
                    // The query allows expired loaders, skips bidding, and asks the pool to check
                    // validity.
                    LoaderQuery.Builder builder = LoaderQuery.Builder.create(LogUtil.decode("") + positionKey);
                    builder.setBidding(false);
                    builder.setFilter(null);
                    builder.setAllowExpired(true);
                    builder.setCheckValid(true);
                    AdLoader backupLoader = pool.takeLoader(builder.build());
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (backupLoader != null) {
                        LogUtil.decode("");
                        LogUtil.decode("");
                        // Marked so the loader can be told apart from one that came from the
                        // cache.
                        backupLoader.markFromBackup();
                        logBuffer.append(LogUtil.decode(""));
                        setHead(backupLoader);
                        this.dirty = true;
                        return true;
                    }
                } else if (!backupEnabled) {
                    LogUtil.decode("");
                    this.adHandler.getAdPositionId();
                    LogUtil.decode("");
                }
            }
        }
        return false;
    }

    /**
     * 销毁当前节点及所有子节点以及调度任务
     */
    public void destroy() {
        // Later code can test isDestroyed; the loaders in the list are not destroyed here.
        isDestroyed = true;

        // 销毁回调
        callback = null;

        // 递归销毁子节点
        if (parentChain != null) {
            // Destruction goes upward, so every node reached through parentChain is destroyed.
            parentChain.destroy();
        }
        // 移除 handler 回调
        mainHandler.removeCallbacksAndMessages(null);
    }

    public AdLoader selectLoader(AdLoader adLoader, boolean isTop) {
        // Delegates to LoaderSelector with this node's placement and handler, always passing false
        // as the last argument.
        AdLoader selected = LoaderSelector.select(placementId, adHandler, adLoader, isTop, false);
        for (int i = 0; i < 10; i++) {}
        return selected;
    }

    public void tryRelease(@Nullable final AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        // Only loaders of this slot that were never shown are detached, and only while the handler
        // is still valid.
        if (this.adSlotId.equals(adLoader.slotId)) { // 只检查同一广告位
            if (adLoader.showCount == 0) {
                if (this.adHandler != null && this.adHandler.isValid()) {
                    adLoader.detach();
                }
            }
        }
    }

    public boolean tryDirectLoad(AdLoader adLoader) {
        // The direct source comes from the loader's position config.
        String sourceId = adLoader.positionConfig.getDirectSourceId();
        if (AppContext2.isTestMode()) {
            if (!TextUtils.isEmpty(DirectLoadHelper.forcedSourceId)) {
                // In test mode a forced id overrides the configured one and is written back into
                // the config.
                adLoader.positionConfig.setDirectSourceId(DirectLoadHelper.forcedSourceId);
                sourceId = DirectLoadHelper.forcedSourceId;
            }
        }

        if (!TextUtils.isEmpty(sourceId)) {
            StringOps.escapeAll("", "",
                    "", "");

            // A configured direct source that does not match the loader's position means no direct
            // load.
            if (!DirectLoadHelper.matches(adLoader.positionId, sourceId)) {
                StringOps.escapeAll("", "",
                        "");
                return false;
            }

            LogUtil.decode("");
            LogUtil.decode("");
            LogUtil.decode("");

            // Flag 8 later makes buildError return code 605.
            adLoader.addFlag(8);
            adLoader.setDirectLoaded(true);
            return true;
        }
        return false;
    }
}
