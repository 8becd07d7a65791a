// Stand-in for the maker's ad SDK listener (com.xiang.yun, not served): what XYAdHandler reports.
// The app's ad callbacks implement it; every report is optional.
package com.xiang.yun.major.adcore.core;

public interface IAdListener {
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdShowed() {
    }

    default void onAdClosed() {
    }
}
