/*
 * Answers PermissionHelper's check for an activity. The page closes when permission is granted or
 * given up. A request sends the user to the system's draw-over-other-apps settings for this
 * package, using the given request code.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The optimization page's answers to the permission check: granted or given up closes the page; a request opens
 * the system page, whose result comes back to the page's onActivityResult.
 */
public class OptimizationCallback implements PermissionHelper.Callback {
    private final Activity activity;

    public OptimizationCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.finish();
    }

    @Override
    public void onRequest(int requestCode) {
        // The package: URI opens this app's own entry instead of the full list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the intent, the page closes as it does on a refusal.
            activity.finish();
        }
    }

    @Override
    public void onDenied() {
        activity.finish();
    }
}
