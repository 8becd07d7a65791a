// Stand-in for the maker's ad loader (com.xiang.yun, not served): one ad source's load of a position,
// a link of the app's AdChainNode list. start() marks it loaded and ready (no ad is fetched); the
// price, flags, show count and listeners are kept as the app's chain code reads and sets them.
package com.xiang.yun.major.adcore.ad.loader;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdChainNode;
import unnamed.AdParams;
import unnamed.LoaderListener;
import unnamed.PriceCalculator;

public class AdLoader {
    public String positionId;
    public int priority;
    public AdLoader next;
    public AdLoader prev;
    public int indexInChain;
    public AdChainNode chainNode;
    public boolean ready;
    public boolean loadCompleted;
    public boolean loadFailed;
    public boolean failureHandled;
    public final AtomicBoolean destroyed = new AtomicBoolean();
    public LoaderListener loaderListener;
    public AdParams adParams;
    public XYAdHandler handler;
    public String slotId;
    public int showCount;
    public PositionConfigBean.PositionConfigItem positionConfig = new PositionConfigBean.PositionConfigItem();
    public double price;
    public PriceCalculator.Result priceResult;
    public boolean fromBackup;
    public boolean directLoaded;
    private final Source source;
    private int flags;

    /** A listener that forwards to its target until the target is released. */
    public static class ListenerProxy implements LoaderListener {
        public LoaderListener target;

        public ListenerProxy(LoaderListener target) {
            this.target = target;
        }
    }

    /** The ad source of a loader. */
    public static class Source {
        private final String sourceType;

        public Source(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType() {
            return sourceType;
        }
    }

    public AdLoader(String positionId, int priority, String sourceType, double price) {
        this.positionId = positionId;
        this.priority = priority;
        this.source = new Source(sourceType);
        this.price = price;
    }

    public void start() {
        loadCompleted = true;
        ready = true;
    }

    public void setChainNode(AdChainNode node) {
        chainNode = node;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void destroy() {
        destroyed.set(true);
        ready = false;
    }

    public Source getSource() {
        return source;
    }

    public void setPriceResult(PriceCalculator.Result result, Object extra) {
        priceResult = result;
    }

    public double getPrice() {
        return price;
    }

    /** Takes the loader out of its handler and chain, for use by another. */
    public void detach() {
        handler = null;
        chainNode = null;
    }

    public boolean isShown() {
        return showCount > 0;
    }

    public void markFromBackup() {
        fromBackup = true;
    }

    public void setDirectLoaded(boolean directLoaded) {
        this.directLoaded = directLoaded;
    }
}
