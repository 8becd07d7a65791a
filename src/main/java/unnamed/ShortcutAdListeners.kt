/*
 * Ad listeners of the shortcut page and of AdManager. The banner and the second ad are retried
 * through the view model, and the full-screen ad ends the page by posting state 3. AdLoadCallback
 * shows the manager's ad once it loads and relays every event to the manager's listener.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tool.shortcut.vm.HomeShortcutViewModel
import com.xiang.yun.major.adcore.core.IAdListener

/** Loads the banner ad again and counts it as one more ad in flight. */
class RetryRunnable(private val model: HomeShortcutViewModel) : Runnable {
    override fun run() {
        // A missing banner handler returns before the counter rises, so retryCount counts only
        // loads actually started.
        val handler = model.bannerAdHandler ?: return
        model.retryCount.incrementAndGet()
        handler.load()
    }
}

/** The second ad of the shortcut page, in its own container; it ends like the banner ad. */
class InterstitialListener(
    private val group: ViewGroup,
    private val model: HomeShortcutViewModel,
    private val activity: Activity
) : AdCallback2() {
    override fun onAdLoaded() {
        // The container is made visible before show, so the ad has a visible place to appear.
        group.visibility = View.VISIBLE
        model.interstitialAdHandler?.show(activity)
    }

    /**
     * Failure and close take the same path, so either one hides the container and retries.
     */
    override fun onAdFailed(message: String?) = HomeShortcutViewModel.hideAdAndRetry(model, group)

    override fun onAdClosed() = HomeShortcutViewModel.hideAdAndRetry(model, group)
}

/** The shortcut page is finished once its full-screen ad has closed or failed. */
class AdManagerListener(private val model: HomeShortcutViewModel) : IAdListener {
    /**
     * postValue lets the callback run on any thread; observers receive state 3 on the main thread.
     */
    override fun onAdFailed(msg: String?) = model.mutableState.postValue(3)

    override fun onAdClosed() = model.mutableState.postValue(3)
}

/** Shows the manager's full-screen ad once loaded and passes its events to the manager's listener. */
class AdLoadCallback(private val manager: AdManager, private val activity: Activity) : AdCallback2() {
    override fun onAdLoaded() {
        // The ad is shown before the listener hears of the load. A null handler skips the show,
        // but the load is still reported.
        manager.adHandler?.show(activity)
        manager.listener?.onAdLoaded()
    }

    override fun onAdFailed(message: String?) {
        manager.listener?.onAdFailed(message)
    }

    override fun onAdShowed() {
        manager.listener?.onAdShowed()
    }

    override fun onAdClosed() {
        manager.listener?.onAdClosed()
    }
}
