/*
 * Thin static wrappers: a per-page flag in SpUtils, delayed posts through Handler2, starting
 * activities from the app context, the overlay permission check, debug logging and a date string
 * for keys. None of them holds state of its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Spliterator;
import java.util.function.Function;
import java.util.stream.StreamSupport;

/** Small app helpers: page flags, main-thread posts, starting pages, permission, log, date key. */
public final class PrefsUtils {
    /** The value kept once the permission is granted. */
    public static final boolean grantedValue = true;

    /** Keeps whether the page of this context is enabled. */
    public static void setEnabled(Context context, boolean enabled) {
        // The key is "page_enabled_" plus the fully qualified class name, so every instance of one
        // Activity class shares a single flag.
        SpUtils.putBoolean("page_enabled_" + context.getClass().getName(), enabled);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        Handler2.postDelayed(r, delayMillis);
    }

    /** Starts the page of the intent from the app's context; a null intent starts nothing. */
    public static void startIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Starting an activity from a non-Activity context needs NEW_TASK, or startActivity
        // throws. The flag is added to the caller's own intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextProvider.getContext().startActivity(intent);
    }

    /** Whether the app may draw over other apps (granted at install before Android 6). */
    public static boolean isPermissionGranted(Activity activity) {
        // The activity argument is not read; the check is for the whole app.
        return PermissionUtils.isGrantedDrawOverlays();
    }

    public static void log(String message, String tag) {
        // The arguments come in the order message, then tag, which is the reverse of Log.d.
        Log.d(tag, message);
    }

    /** Today as "yyyyMMdd", for per-day keys. */
    public static String today() {
        // A new formatter is made on each call because a shared SimpleDateFormat is not
        // thread-safe. Locale.US keeps ASCII digits whatever the device language, and the default
        // time zone decides which day it is.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** A spliterator giving the function's result for each element of the source. */
    public static <T, R> Spliterator<R> mapSpliterator(Spliterator<T> source, Function<? super T, ? extends R> fn) {
        // The stream is sequential, and fn runs lazily, one element at a time, as the returned
        // spliterator is advanced.
        return StreamSupport.stream(source, false).<R>map(fn).spliterator();
    }
}
