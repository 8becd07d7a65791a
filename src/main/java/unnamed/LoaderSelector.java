/*
 * A non-null loader always wins; only a null loader falls back to the handler's pickLoader with
 * isTop and flag.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** Picks the loader to use: the given one, else the handler's pick. */
public final class LoaderSelector {
    public static AdLoader select(String placementId, XYAdHandler handler, AdLoader loader, boolean isTop, boolean flag) {
        return loader != null ? loader : handler.pickLoader(isTop, flag);
    }
}
