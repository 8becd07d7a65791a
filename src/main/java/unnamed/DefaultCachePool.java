/*
 * findCachedLoader takes one valid loader out of the pool for the key, lets expired ones count
 * when asked to, and returns it or null.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The cache pool: loaded ads by pool key. */
public class DefaultCachePool extends AdPoolManager implements CachePool {
    /** Takes out the best ready ad of the pool key; a restricted load takes only ads of its own position. */
    public AdLoader findCachedLoader(String poolKey, String positionId, String positionType, Object filter,
                                     boolean bidding, boolean unrestricted, boolean allowExpired) {
        LoaderQuery.Builder builder = LoaderQuery.Builder.create(poolKey);
        builder.setAllowExpired(allowExpired);
        builder.setCheckValid(true);
        AdLoader loader = takeLoader(builder.build());
        // A restricted call that drew another position's loader puts it back under the same key
        // and returns null, so the loader stays pooled; a loader with no handler is always
        // returned.
        if (loader != null && !unrestricted && loader.handler != null && !positionId.equals(loader.handler.getAdPositionId())) {
            add(poolKey, loader);
            return null;
        }
        return loader;
    }
}
