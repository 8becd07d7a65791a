/*
 * Application whose onCreate registers itself with CommonApp before starting the rest of the
 * startup code.
 */
package com.lorvaria.cleaner.application.base;

import android.app.Application;

import com.lorvaria.base.CommonApp;

import unnamed.StartupState;

/** The app's Application. */
public class BaseApplication extends Application {
    /** Set for 20 s after the wallpaper chooser returns to the start page. */
    public static boolean isReturningFromWallpaper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first, so StartupState, AppInit and everything they start get this Application
        // rather than the Utils fallback.
        CommonApp.init(this);
        StartupState.getInstance().attach(this);
        unnamed.AppInit.onCreate(this);
    }
}
