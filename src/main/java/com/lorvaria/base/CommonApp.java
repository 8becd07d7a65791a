/*
 * Process-wide holder of the Application, one static instance reached by getInstance() or
 * instance(), which return the same object. The Application is set by init, or on first use taken
 * from Utils.getApp() and kept. Every Context, channel and meta-data lookup goes through it.
 */
package com.lorvaria.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the running Application: the app's single Context source. The Application class calls
 * {@link #init(Application)} first thing; until then the process's current Application is used.
 */
public class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();

    private Application application;

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public static CommonApp instance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        INSTANCE.application = app;
    }

    public Application getApplication() {
        // Utils is asked only while init has not run; its answer is cached, and a later init still
        // replaces it.
        if (application == null) {
            application = Utils.getApp();
        }
        return application;
    }

    public Context getContext() {
        return getApplication();
    }

    /** The channel named by the manifest meta-data "CHANNEL", or "" when there is none. */
    public String channel() {
        return metaData("CHANNEL");
    }

    /** The manifest meta-data value of the key as text, or "" when there is none. */
    public String metaData(String key) {
        Context context = getContext();
        try {
            // GET_META_DATA is what fills info.metaData; without it the field stays null and every
            // key reads as "". A number in the manifest comes back as its decimal text through
            // String.valueOf.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
