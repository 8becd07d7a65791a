/*
 * Holds everything one ad load needs as public mutable fields: the handler that loads, the slot,
 * position and chain index, the placement and source, the event and state listeners, the Context,
 * and the retry and bidding values. There are no setters, so callers assign fields directly and
 * the getters read them back. RequestInfo goes with the request and holds report data such as the
 * start time.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Map;

/** One load of an ad position: who asked, where it shows and the bidding settings. */
public class AdRequest {
    public XYAdHandler adHandler;
    public String adSlotId;
    public String position;
    public int chainIndex;
    public String placementId;
    public String sourceName;
    public AdEventListener callback;
    public AdStateListener stateListener;
    public Context context;
    public int maxRetry;
    /**
     * Created with the request, so getRequestInfo returns a usable object unless a caller assigns
     * null to this public field.
     */
    public RequestInfo requestInfo = new RequestInfo();
    public int extraFlag;
    public int secondaryFlag;
    public String adSourceId;
    public int retryLimit;
    public String sessionId;
    public int realTimeBidType;
    public int stgType;
    /**
     * A boxed Double, so it is null until a caller sets a cached price.
     */
    public Double cachePrice;
    /**
     * Not initialized here, so it is null until a caller supplies a map.
     */
    public Map<String, Double> maxBidEcpmMap;
    public int firstAdPosition;

    /** Request details kept for reports. */
    public static class RequestInfo {
        /**
         * Zero until the start is recorded, so a report built earlier reads 0.
         */
        public long startTime;
    }

    public XYAdHandler getAdHandler() { return adHandler; }
    public String getAdSlotId() { return adSlotId; }
    public String getPosition() { return position; }
    public int getChainIndex() { return chainIndex; }
    public String getPlacementId() { return placementId; }
    public String getSourceName() { return sourceName; }
    public AdEventListener getCallback() { return callback; }
    public AdStateListener getStateListener() { return stateListener; }
    public Context getContext() { return context; }
    public int getMaxRetry() { return maxRetry; }
    public RequestInfo getRequestInfo() { return requestInfo; }
    public int getExtraFlag() { return extraFlag; }
    public int getSecondaryFlag() { return secondaryFlag; }
    public String getAdSourceId() { return adSourceId; }
    public int getRetryLimit() { return retryLimit; }
    public int getStgType() { return stgType; }
    public Map<String, Double> getMaxBidEcpmMap() { return maxBidEcpmMap; }
    public int getFirstAdPosition() { return firstAdPosition; }
}
