/*
 * Works in two steps. check reads whether permission is granted and reports it to a CheckListener.
 * onCheckResult then turns that answer into one Callback call. tryTimes is a one-element array
 * shared by caller and helper, so the number of requests left carries over between checks.
 */
package unnamed;

import android.app.Activity;

/**
 * The optimization page's permission check (PrefsUtils.isPermissionGranted): granted is reported, refused asks
 * for it while tries are left, else gives up. A finishing page takes no result.
 */
public final class PermissionHelper {
    /**
     * OptimizationCallback passes this code to startActivityForResult, so the page's
     * onActivityResult can match it.
     */
    public static final int REQUEST_CODE = 1000;

    private PermissionHelper() {
    }

    public interface Callback {
        void onGranted();

        void onRequest(int requestCode);

        void onDenied();
    }

    public interface CheckListener {
        void onChecked(boolean isEnable);
    }

    /**
     * tryTimes is not read here; only onCheckResult uses it.
     */
    public static void check(Activity activity, CheckListener listener, int[] tryTimes) {
        listener.onChecked(PrefsUtils.isPermissionGranted(activity));
    }

    public static void onCheckResult(Callback callback, Activity activity, int[] tryTimes, boolean isEnable) {
        if (activity.isFinishing()) {
            return;
        }
        if (isEnable) {
            callback.onGranted();
        } else if (tryTimes[0] > 0) {
            // e.g. with tryTimes {1}, the first refusal requests and leaves {0}; the next refusal
            // calls onDenied.
            tryTimes[0]--;
            callback.onRequest(REQUEST_CODE);
        } else {
            callback.onDenied();
        }
    }
}
