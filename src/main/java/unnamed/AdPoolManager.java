package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loaded ads kept by pool key; the cache pool and the backup pool. */
public class AdPoolManager {
    private static final DefaultCachePool CACHE = new DefaultCachePool();
    private static final DefaultBackupPool BACKUP = new DefaultBackupPool();

    protected final Map<String, List<AdLoader>> loaders = new HashMap<>();

    public static CachePool getCachePool() {
        return CACHE;
    }

    public static BackupPool getBackupPool() {
        return BACKUP;
    }

    public synchronized void add(String key, AdLoader loader) {
        loaders.computeIfAbsent(key, k -> new ArrayList<>()).add(loader);
    }

    /** Takes out the highest-priced loader of the query's key that is ready (or any, if expired ones are allowed). */
    public synchronized AdLoader takeLoader(LoaderQuery query) {
        List<AdLoader> list = loaders.get(query.key);
        AdLoader best = null;
        for (int i = 0; list != null && i < list.size(); i++) {
            AdLoader loader = list.get(i);
            boolean usable = !loader.destroyed.get() && (query.allowExpired || loader.ready) && (!query.checkValid || !loader.loadFailed);
            if (usable && (best == null || loader.getPrice() > best.getPrice())) {
                best = loader;
            }
        }
        if (best != null) {
            list.remove(best);
        }
        return best;
    }
}
