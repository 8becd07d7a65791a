// Stand-in for the maker's ad SDK request (com.xiang.yun, not served): the ad position to load.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    private final String adPositionId;

    public XYAdRequest(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
