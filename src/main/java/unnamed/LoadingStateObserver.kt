/*
 * Reacts to the shortcut page's state values, which LiveData delivers on the main thread.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.tool.shortcut.HomeShortcutActivity
import com.tool.shortcut.databinding.ActivityHomeShortcutBinding
import com.tool.shortcut.initDataCoroutine
import kotlinx.coroutines.launch

/** The shortcut page follows its ad state: 1 starts the loading animation, 2 and 3 end the loading, 3 shows it finished. */
class LoadingStateObserver(private val activity: HomeShortcutActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        // A value of 1 starts data loading in the page's lifecycleScope, so the loading is
        // cancelled when the page is destroyed; the loading view stays shown.
        if (value == 1) {
            activity.lifecycleScope.launch { activity.initDataCoroutine() }
            return
        }
        val binding = activity.binding as ActivityHomeShortcutBinding
        // Every value other than 1, not only 2 and 3, hides the loading group; only 3 also shows
        // the finish text.
        binding.groupLoading.visibility = View.GONE
        if (value == 3) {
            binding.tvFinish.visibility = View.VISIBLE
        }
    }
}
