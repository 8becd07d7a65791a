// Stand-in for the maker's ad SDK (com.xiang.yun, not served): kinds of ad a source gives.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    INTERACTION
}
