/*
 * Reacts to the guide page's ad events. Loading shows the container and asks the page's handler,
 * when there is one, to show the ad; a failure or a close hides the container.
 */
package unnamed

import android.view.View
import com.lorvaria.home.activity.HomeFeedAdGuideActivity

/** The guide's feed ad: shown in its container once loaded; the container is hidden when it fails or closes. */
class FeedAdCallback(private val activity: HomeFeedAdGuideActivity) : AdCallback2() {
    override fun onAdLoaded() {
        // The finishing check guards only the showing; hiding runs even on a closing page.
        if (!activity.isFinishing) {
            activity.binding.flFeedAd.visibility = View.VISIBLE
            activity.feedAdHandler?.show(activity)
        }
    }

    override fun onAdFailed(message: String?) {
        activity.binding.flFeedAd.visibility = View.GONE
    }

    override fun onAdClosed() {
        activity.binding.flFeedAd.visibility = View.GONE
    }
}
