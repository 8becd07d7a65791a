package com.lorvaria.cleaner.utils;

import android.content.SharedPreferences;

import unnamed.Prefs;
import unnamed.SpUtils;

/**
 * The common settings the start page reads and writes: the server's common config (code 10001) and user group
 * as the config requests stored them, the bottom-tab config, and the wallpaper requests.
 */
public final class CommonSettingConfig {
    public static final String KEY_COMMON_CONFIG = "KEY_COMMON_APP_CONFIG";
    public static final String KEY_USER_GROUP = "KEY_USER_GROUP";
    public static final String KEY_BOTTOM_TAB = "KEY_BOTTOM_TAB_CONFIG";
    public static final String KEY_WALLPAPER_REQUEST_TIME = "KEY_WALLPAPER_REQUEST_TIME";

    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();

    private CommonSettingConfig() {
    }

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return Prefs.sp();
    }

    public void onWallpaperRequested() {
        SpUtils.putLong(KEY_WALLPAPER_REQUEST_TIME, System.currentTimeMillis());
    }

    /** The stored common config JSON. */
    public String getCommonConfig() {
        return prefs().getString(KEY_COMMON_CONFIG, "");
    }

    public void setCommonConfig(String json) {
        prefs().edit().putString(KEY_COMMON_CONFIG, json).apply();
    }

    public String getUserGroup() {
        return prefs().getString(KEY_USER_GROUP, "");
    }

    public void setUserGroup(String json) {
        prefs().edit().putString(KEY_USER_GROUP, json).apply();
    }

    public void setBottomTab(String json) {
        prefs().edit().putString(KEY_BOTTOM_TAB, json).apply();
    }
}
