/*
 * Overrides only the failure event, logging it with the guide activity's class name; every other
 * ad event keeps AdCallback2's behaviour.
 */
package unnamed

import android.util.Log
import com.lorvaria.home.activity.HomeFeedAdGuideActivity

/** The guide's backup ad is loaded ahead and shown by the guide later; a failed load is logged. */
class BackupAdCallback(private val activity: HomeFeedAdGuideActivity) : AdCallback2() {
    override fun onAdFailed(message: String?) {
        Log.w("BackupAdCallback", "Backup ad of ${activity.javaClass.simpleName} failed: $message")
    }
}
