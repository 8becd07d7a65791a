/*
 * Static helpers that share no state except the lazily made OkHttpClient. Date checks work in the
 * device's default time zone through Calendar. Request failures follow one path. deliverErrorCode
 * wraps a server code and message in a CodeError. deliverFailure turns any throwable into a
 * VolleyError and posts the listener call through Handler2. notifyError is another name for
 * deliverErrorCode.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.DeviceUtils;
import com.lorvaria.base.CommonApp;

import java.util.Calendar;

import okhttp3.OkHttpClient;

/** Date helpers, plus the app's shared HTTP client and the delivery of request errors. */
public final class DateUtils {
    private static OkHttpClient httpClient;

    /** A server answer with a failure code. */
    public static final class CodeError extends VolleyError {
        /**
         * The server's failure code, kept beside the message that VolleyError already holds, so
         * listeners can branch on it after an instanceof check.
         */
        public final int code;

        public CodeError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Two times match only when both the year and the day of year agree in the default zone;
        // 23:59 and 00:01 of the next day differ.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Midnight at the start of the calendar's day, in milliseconds. */
    public static long getDayStart(Calendar calendar) {
        // Works on a clone, so the caller's calendar is left unchanged; the result follows that
        // calendar's own time zone.
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Opens the activity of the given class name in a new task. */
    public static void openPage(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String toSafeString(String s) {
        return s == null ? "" : s;
    }

    public static void init(Application application) {
        // A null application is skipped rather than passed to CommonApp.init.
        if (application != null) {
            CommonApp.init(application);
        }
    }

    /** Whether the app is under review, as kept by {@link CleanStatistics#recordExamineState}. */
    public static boolean isReviewMode() {
        // Reads false until the flag has been stored.
        return SpUtils.getBoolean(CleanStatistics.KEY_EXAMINING, false);
    }

    public static boolean isTablet() {
        return DeviceUtils.isTablet();
    }

    /** The HTTP method name of a Volley {@link Request.Method} code. */
    public static String toMethodName(int method) {
        // Any code not listed, POST itself included, gives "POST".
        switch (method) {
            case Request.Method.GET: return "GET";
            case Request.Method.PUT: return "PUT";
            case Request.Method.DELETE: return "DELETE";
            case Request.Method.HEAD: return "HEAD";
            case Request.Method.OPTIONS: return "OPTIONS";
            case Request.Method.TRACE: return "TRACE";
            case Request.Method.PATCH: return "PATCH";
            default: return "POST";
        }
    }

    public static synchronized OkHttpClient getHttpClient() {
        // The client is made on the first call and reused after that; synchronized keeps two
        // threads from each building one.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /** Gives the failure to the listener on the main thread. */
    public static void deliverFailure(final Response.ErrorListener listener, final Throwable t) {
        // With no listener, nothing is wrapped or posted.
        if (listener == null) {
            return;
        }
        // A VolleyError is passed on as it is; any other throwable becomes the cause of a new
        // VolleyError, so listeners always see one type.
        final VolleyError error = t instanceof VolleyError ? (VolleyError) t : new VolleyError(t);
        Handler2.post(() -> listener.onErrorResponse(error));
    }

    /** Gives a server failure code and message to the listener on the main thread. */
    public static void deliverErrorCode(Response.ErrorListener listener, int code, String message) {
        deliverFailure(listener, new CodeError(code, message));
    }

    public static void notifyError(Response.ErrorListener listener, int code, String message) {
        deliverErrorCode(listener, code, message);
    }
}
