package unnamed

import android.view.View
import com.tool.shortcut.HomeShortcutActivity

/** The shortcut page's confirm button opens the app and closes the page. */
class StartClickListener(private val activity: HomeShortcutActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { activity.startActivity(it) }
        activity.finish()
    }
}

/** The shortcut page's close button closes it. */
class ShortcutCloseClickListener(private val activity: HomeShortcutActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
