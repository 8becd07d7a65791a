// Stand-in for ARouter (com.alibaba:arouter-api), which is served but cannot run here: it finds its route
// table by scanning the dex files, which Robolectric has not. This one finds a route's target among the
// app's manifest activities (PackageManager GET_ACTIVITIES) by their run-time @Route path, and runs the
// <Class>$$ARouter$$Autowired injectors on inject().
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static volatile Context appContext;

    private ARouter() {
    }

    /**
     * Unlike the library's getInstance, which throws until init() has run, this one always returns
     * the instance.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri);
    }

    /** Runs the injector generated for the target's class, which fills its @Autowired fields. */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        try {
            ISyringe syringe = (ISyringe) Class.forName(name).getDeclaredConstructor().newInstance();
            syringe.inject(target);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No injector " + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }

    /** Services are found in the route table, and no provider is registered in this app. */
    public <T> T navigation(Class<? extends T> service) {
        Log.w(TAG, "No provider of " + service.getName());
        return null;
    }

    /** Starts the activity whose @Route path is the postcard's; a path no activity has is reported lost. */
    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        Context ctx = context != null ? context : application();
        Class<?> target = findRoute(ctx, postcard.getPath());
        if (target == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        Intent intent = new Intent(ctx, target);
        intent.putExtras(postcard.getExtras());
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ThreadUtils.runOnUiThread(() -> {
            ctx.startActivity(intent);
            if (callback != null) {
                callback.onArrival(postcard);
            }
        });
        return null;
    }

    private static Class<?> findRoute(Context context, String path) {
        if (path == null) {
            return null;
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (info.activities == null) {
            return null;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> cls = Class.forName(activity.name, false, ARouter.class.getClassLoader());
                Route route = cls.getAnnotation(Route.class);
                if (route != null && path.equals(route.path())) {
                    return cls;
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // A manifest entry whose class is not in this build cannot be a route.
            }
        }
        return null;
    }

    /** The context given to init(), else the running application. */
    private static Context application() {
        return appContext != null ? appContext : Utils.getApp();
    }
}
