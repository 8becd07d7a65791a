/*
 * Holds the app-wide ad configuration as a lazily created singleton and decides, per request,
 * whether an ad may be loaded. fetchConfig requests the config over Volley. On success,
 * applyConfig copies the whitelist, sample rate, blacklist, floor, ratio, position configs and
 * source groups into fields and shared registries, the config is persisted to MMKV, and limits are
 * pushed into the registered strategies. On failure, the cached config is applied instead.
 * shouldSample, isBlocked and isInConfigList read that state, and shouldSample may start a new
 * config or strategy-file fetch when its timestamps are stale.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.encode.RSAUtils;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

/**
 * 广告配置管理
 */
public class AdConfigManager {

    /**
     * Ids that shouldSample admits regardless of sampleRate. It is null until the first
     * applyConfig, replaced by every non-null config, and set to an empty list when applyConfig
     * gets null.
     */
    public List<String> whiteList;
    // 默认填充率
    public int sampleRate;
    /**
     * Ids rejected by isBlocked, taken from adSwitch. A config without adSwitch leaves the
     * previous list in effect.
     */
    public List<String> blackList;
    /**
     * 是否默认放开
     *
     * @deprecated
     */
    @Deprecated
    public boolean defaultAllow;
    //保底价
    public BigDecimal ecpmFloor;
    //竞价系数
    public BigDecimal ecpmRatio;

    /**
     * elapsedRealtime of the last successful config fetch. The initial -1 keeps shouldSample from
     * re-fetching. onFail sets 0, so shouldSample re-fetches once elapsedRealtime exceeds 12
     * hours.
     */
    public long lastSyncTime;
    /**
     * Drives the strategy-file refresh in shouldSample: 0 triggers a fetch on each call, a
     * positive value triggers one after 12 hours, and the initial -1 never triggers.
     */
    public long lastRefreshTime;

    /**
     * Starts at 3 and is overwritten by every non-null config passed to applyConfig.
     */
    public int maxRetryCount;

    public boolean configReady;
    /**
     * Set true by the success callback of fetchConfig, and nowhere reset in this class.
     */
    public final AtomicBoolean configLoaded = new AtomicBoolean(false);
    /**
     * True from the start of fetchConfig until either of its callbacks runs.
     */
    public final AtomicBoolean configLoading = new AtomicBoolean(false);
    /**
     * Guard for fetchStrategyFile: compareAndSet lets only one strategy request start while it is
     * true, and prefetch also checks it. It is not cleared in this class; the strategy listeners
     * receive this instance.
     */
    public final AtomicBoolean strategyLoading = new AtomicBoolean(false);

    /**
     * Private, so the holder's INSTANCE is the only instance. A sampleRate of 100 passes every id
     * before any config arrives, and the -1 timestamps keep shouldSample from fetching.
     */
    private AdConfigManager() {
        sampleRate = 100;
        lastSyncTime = -1L;
        lastRefreshTime = -1L;
        maxRetryCount = 3;
        configReady = false;
    }

    /**
     * The holder class is initialized on the first call, which builds INSTANCE exactly once.
     */
    public static AdConfigManager getInstance() {
        return AdConfigManager.InstanceHolder.INSTANCE;
    }

    /**
     * Copied from every non-null config by applyConfig, even when the config's value is null.
     */
    public String configKey;

    // 线程锁和缓存
    public final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Product id to position id map filled by fetchProductPositions under cacheLock's write lock
     * and persisted to MMKV as JSON.
     */
    public final Map<String, String> productPositions = new HashMap<>();
    /**
     * Restored from MMKV by loadCachedPositions and cleared when a non-empty fetch result arrives.
     */
    public final Map<String, String> cachedPositions = new HashMap<>();
    /**
     * Keyed by positionId. applyConfig adds or replaces entries but never removes them, so
     * positions missing from a later config keep their old values.
     */
    public final Map<Integer, CacheConfig.PositionConfig> adConfigs = new HashMap<>();

    // 已请求过策略文件的key集合, 防止重复fetch
    public static final Set<String> prefetchedSet = new HashSet<>();

    /**
     * Returns the stored config for positionId, or a fresh default from createDefault when no
     * entry exists.
     */
    public CacheConfig.PositionConfig getAdConfig(int positionId) {
        return adConfigs.containsKey(positionId) ? adConfigs.get(positionId) : CacheConfig.PositionConfig.createDefault();
    }

    /**
     * Substitutes 1 when no ratio was ever parsed, so multiplying a bid by it leaves the bid
     * unchanged. The default is stored until applyConfig parses a value.
     */
    public BigDecimal getEcpmRatio() {
        if (ecpmRatio == null) {
            ecpmRatio = BigDecimal.valueOf(1);
        }
        return ecpmRatio;
    }

    /**
     * Reads the cached config on each call and falls back to an empty string when nothing is
     * cached.
     */
    public String getRequestTag() {
        CacheConfig cacheConfig = AdCache.getCachedConfig();
        return cacheConfig != null ? cacheConfig.requestTag : "";
    }

    /**
     * Same lazy default of 1 as getEcpmRatio, applied to the floor price.
     */
    public BigDecimal getEcpmFloor() {
        if (ecpmFloor == null) {
            ecpmFloor = BigDecimal.valueOf(1);
        }
        return ecpmFloor;
    }

    /**
     * Decides whether to request an ad for id. It may first start a config fetch or a
     * strategy-file fetch, and neither affects this call's result.
     */
    public boolean shouldSample(String id) {
        // 时间检查:
        if (lastSyncTime >= 0) {
            long currentTime = SystemClock.elapsedRealtime();
            long interval = 12 * 60 * 60 * 1000; // 12小时
            // lastSyncTime changes only in the fetch callbacks, so until one returns, each call
            // past the limit dispatches another fetch.
            if (currentTime - lastSyncTime > interval) {
                fetchConfig();
            }
        }
        // The 43200000 ms here is the same 12 hours as above. fetchStrategyFile ignores calls
        // while strategyLoading is set, so repeated triggers start at most one request at a time.
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 && SystemClock.elapsedRealtime() - lastRefreshTime > 43200000L)) {
            LogUtil.decode("");
            LogUtil.decode("");
            fetchStrategyFile();
        }
        // 白名单优先, 无论填充率多少, 都请求广告
        List<String> whiteList = this.whiteList;
        if(whiteList != null && whiteList.contains(id)) {
            LogUtil.decode("");
            return true;
        }

        // 如果不匹配, 判断填充率
        int randomValue = new Random().nextInt(100);
        System.out.println(randomValue);
        LogUtil.decode("");
        // nextInt(100) yields 0 to 99, so sampleRate acts as a percentage. With 30, values 0 to 29
        // pass, about 30 percent of calls. A rate of 100 or more always passes, and 0 or less
        // never does.
        if(randomValue < this.sampleRate) {
            LogUtil.decode("");
            return true;
        }
        LogUtil.decode("");
        return false;
    }

    /**
     * Matches against adSwitch.productIds in the cached config, not against the fields set by
     * applyConfig.
     */
    public boolean isInConfigList(String productID) {
        // 从融合配置中获取配置列表
        CacheConfig cacheConfig = AdCache.getCachedConfig();
        List<String> configList = (cacheConfig != null && cacheConfig.adSwitch != null) ? cacheConfig.adSwitch.productIds : null;

        // 如果配置列表为空，使用默认值
        if(configList == null) {
            // defaultAllow applies only when no list exists; an empty list falls through and
            // returns false.
            return this.defaultAllow;
        }

        // 遍历配置列表检查productID
        for(String configProductId : configList) {
            // Case-insensitive, so "ABC" matches "abc". A null productID never matches, because
            // equalsIgnoreCase(null) is false.
            if(configProductId.equalsIgnoreCase(productID)) {
                return true; // 找到匹配项，返回true
            }
        }
        return false; // 未找到匹配项，返回false
    }

    /**
     * Null or empty ids, and a null or empty blacklist, both count as not blocked. Otherwise the
     * result is an exact, case-sensitive contains, unlike isInConfigList.
     */
    public boolean isBlocked(String id) {
        if(TextUtils.isEmpty(id)) {
            return false;
        }
        if(this.blackList != null && this.blackList.size() > 0) {
            boolean isBlack = this.blackList.contains(id);
            LogUtil.decode("");
            LogUtil.decode("");
            LogUtil.decode("");
            LogUtil.decode(isBlack ? "" : "");
            LogUtil.decode("");
            return isBlack;
        }
        return false;
    }

    /**
     * 检查是否强制放开所有广告投放
     * 本地开关或 CacheConfig.adSwitch.forceAllow 为 true 时强制放开
     *
     * @return boolean true-强制放开，false-不强制
     */
    public boolean shouldForceAllow() {
        // The local flag is checked first, so the cached config cannot switch off a locally set
        // override.
        if(this.forceAllow) {
            LogUtil.decode("");
            return true;
        }

        // 从融合配置中获取强制放开开关状态
        CacheConfig cacheConfig = AdCache.getCachedConfig();
        // A missing cache or a missing adSwitch both mean no override.
        return cacheConfig != null && cacheConfig.adSwitch != null && cacheConfig.adSwitch.forceAllow;
    }

    /**
     * 广告模块总开关
     *
     * @return boolean true-开启，false-关闭
     */
    public static boolean isAdEnabled() {
        // Static, and reads only the cached config; with nothing cached the module counts as off.
        CacheConfig cacheConfig = AdCache.getCachedConfig();
        return cacheConfig != null && cacheConfig.adSwitch != null && cacheConfig.adSwitch.adEnabled;
    }

    /**
     * Returns the value straight from the cached switch, and null when no config or adSwitch is
     * cached. It is separate from ecpmFloor, which applyConfig parses from the config itself.
     */
    public static Double getFloorPrice() {
        CacheConfig cacheConfig = AdCache.getCachedConfig();
        if (cacheConfig != null && cacheConfig.adSwitch != null) {
            return cacheConfig.adSwitch.floorPrice;
        }
        return null;
    }


    /**
     * Local override read first by shouldForceAllow; nothing in this class assigns it.
     */
    public boolean forceAllow;

    /**
     * 获取配置key
     */
    public String getConfigKey() {
        return configKey;
    }


    /**
     * Copies a config into this manager and the shared registries, then posts ConfigUpdatedEvent
     * even for null. It is called with both fresh and cached configs.
     */
    public final void applyConfig(CacheConfig configEntry) {
        if(configEntry != null) {
            this.whiteList = configEntry.whiteList;

            // A missing sampleRate means 100, so every id passes shouldSample.
            this.sampleRate = configEntry.sampleRate != null ? configEntry.sampleRate : 100;

            CacheConfig.SwitchConfig adSwitch = configEntry.adSwitch;
            // Without adSwitch, the previous blackList and defaultAllow stay in effect.
            if(adSwitch != null) {
                this.blackList = adSwitch.blackList;
                this.defaultAllow = adSwitch.defaultAllow;
            }

            // 保底价、竞价系数
            // Each is read on its own, so a missing or malformed floor does not keep the ratio stale.
            try {
                // A failed parse is swallowed, leaving the previous value or, if none was ever
                // set, the getter's default of 1.
                this.ecpmFloor = new BigDecimal(configEntry.ecpmFloor);
            } catch(Exception e) {
            }
            try {
                this.ecpmRatio = new BigDecimal(configEntry.ecpmRatio);
            } catch(Exception e) {
            }
            String encryptedKey = configEntry.encryptedKey;
            // configKey is replaced even when no encrypted key arrives.
            this.configKey = configEntry.configKey;
            // Everything that depends on the key runs only when an encrypted key is present:
            // decrypting and storing it, emptying the source configs, and reloading the ad data.
            if(!TextUtils.isEmpty(encryptedKey)) {
                // RSA解密并保存
                try {
                    MMKV mmkv = MmkvProvider.get(AdCache.CONFIG_STORE_ID);
                    // Decrypted with the bundled RSA private key and written to the config store.
                    // If decryption fails, the stored key is not updated, yet the steps below
                    // still run.
                    String decrypted = RSAUtils.decryptByPrivate(encryptedKey, RsaKeys.PRIVATE_KEY);
                    mmkv.encode(AdCache.KEY_DECRYPTED_KEY, decrypted);
                } catch(Exception e) {
                }
                AdSourceConfigStore store = AdSourceConfigStore.instance;
                if(store != null) {
                    // The current instance's map is emptied before AdSourceConfigStore.reset runs.
                    // Any exception from the reload or the source check that follows is swallowed.
                    store.sourceConfigs.clear();
                }
                AdSourceConfigStore.reset();
                try {
                    AdDataParser.getInstance().reload();
                    // 检测广告数据源配置
                    checkSourceConfig();
                } catch(Exception e) {
                }
            }
            if(configEntry.positionConfigs != null && !configEntry.positionConfigs.isEmpty()) {
                for(CacheConfig.PositionConfig positionConfig : configEntry.positionConfigs) {
                    // Later entries with the same positionId overwrite earlier ones.
                    this.adConfigs.put(positionConfig.positionId, positionConfig);
                }
            }
            LogUtil.decode("");
            // Cleared on every non-null config, so a config without sourceGroups leaves the
            // registry empty.
            AdSourceRegistry.sourceGroups.clear();
            List<CacheConfig.SourceGroup> sourceGroups = configEntry.sourceGroups;
            if(sourceGroups != null){
                for(CacheConfig.SourceGroup group : sourceGroups){
                    final HashMap<String, CacheConfig.SourceItem> sources = new HashMap<>();
                    for(CacheConfig.SourceItem item: group.sources) {
                        // Duplicate sourceIds within one group keep the last item.
                        sources.put(item.sourceId, item);
                    }
                    LogUtil.decode("");
                    AdSourceRegistry.sourceGroups.put(group.groupId, sources);
                }
            }
            // Copied with no default, so the config's value replaces the constructor's 3.
            this.maxRetryCount = configEntry.maxRetryCount;
        } else {
            // 无配置 默认填充率100
            this.whiteList = new ArrayList<>();
            this.sampleRate = 100;
        }
        // Posted from both branches; listeners receive null when no config was available.
        EventBus.getInstance().post(new ConfigUpdatedEvent(configEntry));
    }

    /**
     * 拉取配置
     */
    public void fetchConfig() {
        // configLoading is set but not tested here, so each call dispatches its own request.
        configLoading.set(true);
        Application application = AppContext2.getApplication();
        // Double-checked creation of the shared controller, synchronized on its class.
        if(ConfigNetController.instance == null) {
            synchronized(ConfigNetController.class) {
                if(ConfigNetController.instance == null) {
                    ConfigNetController.instance = new ConfigNetController(application);
                }
            }
        }
        ConfigNetController controller = ConfigNetController.instance;
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                CacheConfig configEntry = (CacheConfig) result;
                LogUtil.decode("");
                LogUtil.decode("");
                configLoaded.set(true);
                configLoading.set(false);
                // The flags change before applyConfig, so ConfigUpdatedEvent listeners already see
                // configLoaded true and configLoading false.
                applyConfig(configEntry);

                // 写入缓存
                if(configEntry != null && configEntry.positionConfigs != null && !configEntry.positionConfigs.isEmpty()) {
                    // Only configs that carry position configs are cached. AdCache.cachedConfig is
                    // set only after toJSONString succeeds, since both share this try.
                    try {
                        MMKV mmkv = MmkvProvider.get(AdCache.CONFIG_STORE_ID);
                        String json = JSON.toJSONString(configEntry);
                        AdCache.cachedConfig = configEntry;
                        mmkv.encode(AdCache.KEY_CONFIG, json);
                    } catch(Exception e) {
                    }
                    // The snapshot is stored under its own key, whether or not the full config was
                    // saved.
                    PositionConfigSnapshot snapshot = new PositionConfigSnapshot(configEntry);
                    try {
                        MMKV mmkv = MmkvProvider.get(AdCache.CONFIG_STORE_ID);
                        String json = JSON.toJSONString(snapshot);
                        mmkv.encode(AdCache.KEY_POSITION_SNAPSHOT, json);
                    } catch(Exception e) {
                    }
                }

                // 记录本次刷新时间
                lastSyncTime = SystemClock.elapsedRealtime();

                // A null result still records lastSyncTime above but skips the strategy updates.
                CacheConfig.SwitchConfig adSwitch = configEntry != null ? configEntry.adSwitch : null;
                if(adSwitch!= null){
                    int limit = adSwitch.strategyLimit;
                    int period = adSwitch.strategyPeriod;
                    int mode = adSwitch.strategyMode;
                    List<String> entries = adSwitch.strategyEntries;
                    List<AdStrategy> strategies = AdStrategyManager.getInstance().strategies;
                    for(AdStrategy strategy : strategies) {
                        if(strategy instanceof ThresholdStrategy){
                            final ThresholdStrategy thresholdStrategy = (ThresholdStrategy) strategy;
                            thresholdStrategy.limit = limit;
                            thresholdStrategy.period = period;
                            // A non-positive limit or period disables the strategy. For example,
                            // limit 5 with period 0 gives enabled false.
                            thresholdStrategy.enabled = limit > 0 && period > 0;
                            // 记录参数变更
                            AdStrategyManager.getInstance().record(LogUtil.decode(""),
                                    LogUtil.decode("") + limit + LogUtil.decode("") + period + LogUtil.decode("") + LogUtil.decode(thresholdStrategy.enabled ? "" : "") + LogUtil.decode(""));
                        }else if(strategy instanceof ListStrategy){
                            ListStrategy listStrategy = (ListStrategy) strategy;
                            listStrategy.mode = mode;
                            listStrategy.entries = entries;
                            // A null or empty entry list disables the strategy, while mode is
                            // still stored.
                            listStrategy.enabled = (entries != null && entries.size() > 0);
                            String value = entries != null ? entries.toString() : LogUtil.decode("");
                            AdStrategyManager.getInstance().record(LogUtil.decode(""),
                                    LogUtil.decode("") + mode + LogUtil.decode("") + value + LogUtil.decode("") + LogUtil.decode(listStrategy.enabled ? "" : "") + LogUtil.decode(""));
                        }
                    }
                }
            }
            @Override
            public void onFail(String message) {
                configLoading.set(false);
                // 配置拉取失败，应用缓存数据
                CacheConfig fallbackConfig = AdCache.getCachedConfig();
                // The cached config may be null, in which case applyConfig falls back to an empty
                // whitelist and a sample rate of 100.
                applyConfig(fallbackConfig);
                // Set after the fallback, so shouldSample re-fetches once elapsedRealtime passes
                // 12 hours.
                lastSyncTime = 0L;
            }
        };
        ConfigApi api = controller.api;
        // The method reference adapts the Volley listener to the callback; ConfigErrorListener
        // receives the same callback.
        Response.Listener<CacheConfig> listener = callback::onSuccess;
        ConfigErrorListener errorListener = new ConfigErrorListener(callback);
        // The request is wrapped in a task and posted through MainThreadPoster rather than
        // dispatched here.
        MainThreadPoster.post(new ConfigRequestTask(api, listener, errorListener));
    }

    /**
     * 检测广告数据源配置
     */
    public final void checkSourceConfig() {
        AdSourceConfigStore store = AdSourceConfigStore.getInstance();
        String sourceKey = LogUtil.decode("");

        // 检测配置是否存在
        if(store.sourceConfigs == null || !store.sourceConfigs.containsKey(sourceKey)) {
            return;
        }

        // 获取对应的配置
        AdSourceIDConfig config = store.sourceConfigs.get(sourceKey);
    }

    public void fetchStrategyFile() {
        // Only the caller that flips the flag from false to true proceeds; later calls return
        // while it stays true.
        if(!strategyLoading.compareAndSet(false, true)) {
            return;
        }
        LogUtil.decode("");
        LogUtil.decode("");
        final StrategyNetController controller = StrategyNetController.getInstance();
        final StrategyFileListener successListener = new StrategyFileListener(this);
        final StrategyFileErrorListener errorListener = new StrategyFileErrorListener(this);
        StrategyUrlBuilder urlBuilder = controller.urlBuilder;
        // The handler receives both the controller and the success listener, while the error
        // listener is attached to the request directly.
        StrategyResponseHandler responseHandler = new StrategyResponseHandler(controller, successListener);
        String strategyUrl = urlBuilder.buildUrl(LogUtil.decode(""));

        // The request message is built with no fields set. The response's default instance is
        // passed as the expected message type.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest adAutoStrategyFileRequest = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder().build();
        ProtoRequest.RequestBuilder requestBuilder = ProtoRequest.newBuilder(AppContext2.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance());
        requestBuilder.setRequestMessage(adAutoStrategyFileRequest);
        requestBuilder.url = strategyUrl;
        requestBuilder.method = Request.Method.POST;
        requestBuilder.listener = responseHandler;
        requestBuilder.errorListener = errorListener;
        // Sent as POST without an explicit retry policy, unlike fetchProductPositions.
        requestBuilder.build().dispatch();
    }

    // 获取产品位置
    public final void fetchProductPositions() {
        final PositionListener positionListener = new PositionListener();
        // The listener collects start time, end time and result code for the statistics flushed in
        // each callback.
        positionListener.setStartTime(SystemClock.uptimeMillis());
        PositionNetController controller = PositionNetController.getInstance(AppContext2.getApplication());
        final RequestCallback callback = new RequestCallback() {
            @Override
            public void onFail(String message) {
                // A failure records code -1 and its end time before flushing.
                positionListener.setResultCode(-1);
                positionListener.setEndTime(SystemClock.uptimeMillis());
                StatReporter.flush();
            }

            @Override
            public void onSuccess(Object result) {
                List positionBeans = (List) result;
                // An empty result returns before any end time, result code or flush is recorded,
                // and leaves both maps untouched.
                if(positionBeans.isEmpty()) {
                    return;
                }
                positionListener.setEndTime(SystemClock.uptimeMillis());
                positionListener.setResultCode(0);
                StatReporter.flush();

                // The map updates and the MMKV write share one write lock, so a reader holding the
                // read lock sees the map either before or after the whole batch.
                cacheLock.writeLock().lock();
                try {
                    for(int i = 0; i < positionBeans.size(); i++) {
                        AdProdID2PosAdIDBean positionBean = (AdProdID2PosAdIDBean) positionBeans.get(i);
                        // Entries are merged, so products absent from this response keep their
                        // earlier positions, and duplicate productIDs keep the last value.
                        productPositions.put(positionBean.productID, positionBean.positionId);
                    }

                    // 缓存数据
                    if(!productPositions.isEmpty()) {
                        // Cleared once fresh data exists, even if the MMKV write below fails.
                        cachedPositions.clear();
                        try {
                            String key = AdCache.KEY_POSITIONS;
                            // KEY_POSITIONS names both the MMKV instance and the stored key,
                            // matching loadCachedPositions.
                            MmkvProvider.get(key).encode(key, JSON.toJSONString(productPositions));
                        } catch(Exception e) {
                        }
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        };
        UrlProvider urlProvider = controller.urlProvider;
        String positionUrl;
        // Debug and release builds build their URLs from different arguments.
        if(AppContext2.getSdkParams().isDebug()) {
            positionUrl = urlProvider.buildUrl(LogUtil.decode(""));
        } else {
            positionUrl = urlProvider.buildUrl(LogUtil.decode(""));
        }
        JSONObject body = new JSONObject();
        // Raw JSON responses go to PositionNetController.handleResponse together with the
        // callback.
        Response.Listener<JSONObject> listener = response -> PositionNetController.handleResponse(callback, response);
        PositionErrorListener errorListener = new PositionErrorListener(callback);
        EncryptedJsonRequest.Builder requestBuilder = EncryptedJsonRequest.newBuilder(AppContext2.getApplication());
        requestBuilder.url = positionUrl;
        requestBuilder.body = body;
        requestBuilder.listener = listener;
        requestBuilder.errorListener = errorListener;
        requestBuilder.method = Request.Method.POST;
        // 30-second timeout, up to 3 retries, and Volley's default backoff multiplier.
        requestBuilder.retryPolicy = new DefaultRetryPolicy(30000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        requestBuilder.build().dispatch();
    }

    // 加载缓存的位置数据
    public final void loadCachedPositions() {
        Map<String, String> cached = null;
        String json = null;
        try {
            String key = AdCache.KEY_POSITIONS;
            json = MmkvProvider.get(key).decodeString(key, null);
            // Any exception while reading or parsing is reported with the raw text as content,
            // then treated as an empty cache.
            cached = JSON.parseObject(json, new PositionMapType());
        } catch(Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.content = json;
            record.message = LogUtil.decode("");
            StatReporter.reportError(record);
        }
        // A non-empty cache is merged into cachedPositions with no network call. An empty or
        // unreadable one posts FetchPositionsTask for this manager.
        if(cached != null && !cached.isEmpty()) {
            cachedPositions.putAll(cached);
        } else {
            // 如果缓存为空，异步获取
            MainThreadPoster.post(new FetchPositionsTask(this));
        }
    }

    /**
     * 防止重复fetch同一个key的策略文件
     *
     * @param key 需要fetch策略的key(product id)
     */
    public synchronized void prefetch(String key) {
        if(LogUtil.decode("").equals(key)) {
            return;
        }
        // prefetchedSet is static and only grows, so each key triggers at most one fetch per
        // process, and only when the network is available.
        if(prefetchedSet.contains(key)) {
            return;
        }
        // While a strategy request is in flight the key is not recorded, so a later call can still
        // fetch for it.
        if(this.strategyLoading.get()) {
            return;
        }
        // 判断网络状态
        if(NetworkUtils.isNetworkAvailable(AppContext2.getApplication())) {
            LogUtil.decode("");
            LogUtil.decode("");
            LogUtil.decode("");
            // The key is recorded before the fetch, and fetchStrategyFile may still return early
            // if shouldSample started a request in the meantime.
            prefetchedSet.add(key);
            fetchStrategyFile();
        } else {
            // Offline calls record nothing, so the same key can be tried again later.
            LogUtil.decode("");
            LogUtil.decode("");
            LogUtil.decode("");
        }
    }

    /**
     * Reads the flag from the cached config; false when nothing is cached.
     */
    public boolean isBiddingEnabled() {
        CacheConfig cacheConfig = AdCache.getCachedConfig();
        return cacheConfig != null && cacheConfig.adSwitch != null && cacheConfig.adSwitch.biddingEnabled;
    }

    /** Placements for which a source's price could not be worked out. */
    public final Set<String> priceMissing = new HashSet<>();

    /**
     * Adds are serialized on this instance, and a repeated placement id leaves the set unchanged.
     */
    public synchronized void markPriceMissing(String placementId) {
        priceMissing.add(placementId);
    }

    /**
     * Its static initializer builds the singleton the first time getInstance touches it.
     */
    public static class InstanceHolder {
        public static final AdConfigManager INSTANCE = new AdConfigManager();
    }
}
