// Stand-in for the maker's ad position config bean (com.xiang.yun, not served): a position id, its
// sub-positions bid together (multi-bid) and its sources' positions.
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class PositionConfigBean {
    public String adPosId;
    public final List<PositionConfigBean> multiBidPositionConfigList = new ArrayList<>();

    public String getAdPosId() {
        return adPosId;
    }

    public List<PositionConfigBean> getMultiBidPositionConfigList() {
        return multiBidPositionConfigList;
    }

    /** True when sub-positions bid together with this one. */
    public boolean hasHelperBiddingGroup() {
        return !multiBidPositionConfigList.isEmpty();
    }

    /** One source position of the config: the source's own position id. */
    public static class PositionConfigItem {
        public String adPositionId;
        public String directSourceId;
        public boolean bidding;

        public String getDirectSourceId() {
            return directSourceId;
        }

        public void setDirectSourceId(String id) {
            directSourceId = id;
        }
    }
}
