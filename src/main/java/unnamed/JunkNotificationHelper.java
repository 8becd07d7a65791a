/*
 * One shared instance shows the purchase offer as a long toast. The toast uses the application
 * context, so no activity is needed, but it must be shown from a thread with a Looper, such as the
 * main thread.
 */
package unnamed;

import android.widget.Toast;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.cleanupexpert.R;

/** The junk-clean notification's purchase offer, shown when the start page was opened from it. */
public final class JunkNotificationHelper {
    private static final JunkNotificationHelper INSTANCE = new JunkNotificationHelper();

    private JunkNotificationHelper() {
    }

    public static JunkNotificationHelper getInstance() {
        return INSTANCE;
    }

    public void showPurchaseUi() {
        Toast.makeText(CommonApp.getInstance().getApplication(), R.string.junk_notification_purchase, Toast.LENGTH_LONG).show();
    }
}
