// Stand-in for the maker's clean module (com.android_x.base_clean), which is not served: the kinds of junk.
package com.android_x.base_clean.newclean.bean;

public enum GarbageType {
    TYPE_CACHE, TYPE_AD, TYPE_APK, TYPE_APK_INSTALLED, TYPE_APK_UNINSTALLED, TYPE_MEMORY, TYPE_OTHER
}
