/*
 * One tier of an ad chain over a linked list of loaders that starts at headLoader. startLoad
 * starts each loader in list order and checks again after each one. onLoaderUpdated decides when
 * the tier ends, and onLoadFinished reports loaded or failed to the callback. findLoader, and
 * through it isReadyToShow and showAd, picks the first usable loader in list order.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** A waterfall tier: loads its loaders in order and shows the first ready one; keeps the best price. */
public class PriceChainNode extends AdChainNode {
    public PriceCalculator.Result bestPrice;

    public PriceChainNode(AdRequest request) {
        super(request);
    }

    @Override
    public void startLoad() {
        // Each loader's request count is raised and a direct load is tried before start().
        // onLoaderUpdated can then end the tier early, in the middle of the loop.
        for (AdLoader loader = headLoader; loader != null; loader = loader.next) {
            incrementRequestCount(loader);
            tryDirectLoad(loader);
            loader.start();
            onLoaderUpdated(loader);
        }
    }

    @Override
    public AdLoader findLoader(boolean bidding) {
        for (AdLoader loader = headLoader; loader != null; loader = loader.next) {
            // A loader is skipped when it is not ready, has failed or is destroyed. The bidding
            // flag is not read, so every caller gets the same list-order pick.
            if (loader.ready && !loader.loadFailed && !loader.destroyed.get()) {
                return loader;
            }
        }
        return null;
    }

    @Override
    public void onLoadFinished() {
        // isFinished is set before the callback fires, so later onLoaderUpdated calls do nothing.
        isFinished = true;
        isReady = findLoader(useBidding) != null;
        if (callback != null) {
            if (isReady) {
                callback.onAdLoaded();
            } else {
                // With no loaders the message is a fixed decoded string; otherwise it is built
                // from the head loader's error.
                callback.onAdFailed(headLoader == null ? LogUtil.decode("") : buildError(headLoader, true, false).message);
            }
        }
    }

    @Override
    public void onLoaderAttached(AdLoader loader) {
        // Attaching appends at the tail, so list order, and with it show priority, is attach
        // order.
        appendToTail(loader);
    }

    /** When every loader before this one is done, the tier is finished. */
    @Override
    public void onLoaderUpdated(AdLoader loader) {
        // The tier ends once isPrefixReady holds for this loader and either the loader is ready or
        // isAllValid holds. The isFinished check keeps onLoadFinished to one run.
        if (!isFinished && isPrefixReady(loader) && (loader.ready || isAllValid())) {
            onLoadFinished();
        }
    }

    @Override
    public boolean isReadyToShow() {
        return findLoader(false) != null;
    }

    @Override
    public void showAd(Activity activity, int adType) {
        AdLoader loader = findLoader(false);
        // When no loader is usable, nothing happens and no callback fires.
        if (loader != null) {
            loader.showCount++;
            if (callback != null) {
                callback.onAdShowed();
            }
        }
    }
}
