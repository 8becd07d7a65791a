// Stand-in for the maker's product-to-position bean (com.xiang.yun, not served).
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
