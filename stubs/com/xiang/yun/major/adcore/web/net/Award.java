// Stand-in for the maker's award answer bean (com.xiang.yun, not served): the coins awarded.
package com.xiang.yun.major.adcore.web.net;

public class Award {
    public int coin;
}
