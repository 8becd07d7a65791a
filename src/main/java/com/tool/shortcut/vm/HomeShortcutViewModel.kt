/*
 * Loads ads for a home shortcut screen and reports progress through state. initAd fetches plaque
 * config, and its callback, depending on flags, either starts a banner load (plus an interstitial
 * in one case) into the given view groups or hands loading to a fresh AdManager. Each banner or
 * interstitial load adds one to retryCount, and each banner failure or close removes one through
 * hideAdAndRetry, which either schedules retryRunnable or, at zero, resets and posts 3. adState
 * keeps a second banner round from starting while one is loading.
 */
package com.tool.shortcut.vm

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ActivityHelper
import unnamed.AdCallback2
import unnamed.AdLoadCallback
import unnamed.AdManager
import unnamed.AdManagerListener
import unnamed.DeviceTool
import unnamed.Handler2
import unnamed.IAdRequestParams
import unnamed.InterstitialListener
import unnamed.NameFormatter
import unnamed.PageCounter
import unnamed.PlaqueManager
import unnamed.RetryRunnable
import unnamed.StringDecoder

class HomeShortcutViewModel : ViewModel() {

    var bannerAdHandler: XYAdHandler? = null
    var interstitialAdHandler: XYAdHandler? = null

    private var adManager: AdManager? = null
    
    /**
     * Counts outstanding loads; loadBannerAd and loadInterstitialAd each add one, hideAdAndRetry
     * subtracts one.
     */
    val retryCount = AtomicInteger(0)
    val retryRunnable = RetryRunnable(this)
    
    /**
     * Only markReady (posts 2) and resetAndFinish (posts 3) write to it here.
     */
    val mutableState = MutableLiveData<Int>()
    val state: LiveData<Int> = mutableState

    // 2: idle, 1: loading
    @Volatile
    private var adState = 2
    /**
     * Only read by saveSetting, which forwards it to NameFormatter.save.
     */
    private var adEnabled = false

    /**
     * Runs once plaque config is loaded and picks which ad path to start.
     */
    private class AdReadyCallback(
        private val activity: Activity,
        private val model: HomeShortcutViewModel,
        private val group: ViewGroup,
        private val secondGroup: ViewGroup
    ) : PlaqueManager.PlaqueCallback {
        override fun onComplete() {
            ActivityHelper.register(activity)
            if (PlaqueManager.isFlag3900Enabled() || PlaqueManager.isFlag3901Enabled()) {
                // Only an idle model starts loading, so repeated callbacks do not stack banner
                // loads.
                if (model.adState == 2) {
                    model.adState = 1
                    model.loadBannerAd(activity, group)
                    // The interstitial loads only when flag 3901 is on and 3900 is off; with 3900
                    // on, only the banner loads.
                    if (!PlaqueManager.isFlag3900Enabled() && PlaqueManager.isFlag3901Enabled()) {
                        model.loadInterstitialAd(activity, secondGroup)
                    }
                }
            } else if (PlaqueManager.isFlag3902Enabled() || PlaqueManager.isFlag3903Enabled()) {
                // Reached only when neither 3900 nor 3901 is enabled; this path does not touch
                // adState or retryCount.
                model.loadAd(activity)
            }
        }

    }

    /**
     * Banner listener: shows the group on load and routes both failure and close into the shared
     * retry countdown.
     */
    private class AdEventListener(
        private val group: ViewGroup,
        private val model: HomeShortcutViewModel,
        private val activity: Activity
    ) : AdCallback2() {
        override fun onAdLoaded() {
            group.visibility = View.VISIBLE

            model.bannerAdHandler?.show(activity)
        }

        override fun onAdFailed(error: String?) {
            hideAdAndRetry(model, group)
        }

        override fun onAdReady() {
            model.markReady()
        }

        override fun onAdClosed() {
            hideAdAndRetry(model, group)
        }
    }


    fun initAd(activity: Activity, group: ViewGroup, secondGroup: ViewGroup) {
        PlaqueManager.loadPlaqueConfig(
            AdReadyCallback(
                activity,
                this,
                group,
                secondGroup
            )
        )
    }

    fun saveSetting(platform: String, appId: String) {
        NameFormatter.save(platform, appId, adEnabled)
    }

    /**
     * Does nothing when NameFormatter.isAdAvailable is false, leaving retryCount unchanged.
     */
    private fun loadBannerAd(activity: Activity, group: ViewGroup) {
        if (NameFormatter.isAdAvailable()) {
            // A null or empty stored id falls back to the default banner id.
            var adId = PageCounter.getString(NameFormatter.KEY_BANNER_AD_ID, "")
            if (TextUtils.isEmpty(adId)) {
                adId = NameFormatter.DEFAULT_BANNER_AD_ID
            }
            val xyAdRequest = XYAdRequest(adId!!)
            val iAdRequestParams: IAdRequestParams = DeviceTool.buildAdParams(group)
            val callback = AdEventListener(group, this, activity)
            bannerAdHandler = XYAdHandler(activity, xyAdRequest, iAdRequestParams, callback)
            // Incremented before load so a synchronous failure callback cannot drive the count
            // below the number of loads started.
            retryCount.incrementAndGet()
            bannerAdHandler?.load()
        }
    }

    private fun loadInterstitialAd(activity: Activity, secondGroup: ViewGroup) {
        if (NameFormatter.isAdAvailable()) {
            val xyAdRequest = XYAdRequest(StringDecoder.decode(""))
            val iAdRequestParams: IAdRequestParams = DeviceTool.buildAdParams(secondGroup)
            val callback: AdCallback2 = InterstitialListener(secondGroup, this, activity)
            interstitialAdHandler = XYAdHandler(activity, xyAdRequest, iAdRequestParams, callback)
            retryCount.incrementAndGet()
            interstitialAdHandler?.load()
        }
    }

    private fun loadAd(activity: Activity) {
        // Releases any previous manager first so only one AdManager is live.
        adManager?.release()
        adManager = AdManager()
        adManager?.listener = AdManagerListener(this)
        adManager?.let { manager ->
            val request = XYAdRequest(AdManager.adUnitId)
            val xyAdHandler = XYAdHandler(
                activity,
                request,
                null,
                AdLoadCallback(manager, activity)
            )
            manager.adHandler = xyAdHandler
            xyAdHandler.load()
        }
    }

    /**
     * Ignored while idle; during loading it posts 2 without changing adState.
     */
    private fun markReady() {
        if (adState == 2) {
            return
        }
        mutableState.postValue(2)
    }

    fun setAdEnabled(value: Boolean) {
        adEnabled = value
    }

    /**
     * Tears down every handler and manager this model created.
     */
    override fun onCleared() {
        super.onCleared()

        bannerAdHandler?.destroy()
        interstitialAdHandler?.destroy()
        adManager?.release()
    }

    /**
     * Cancels any pending retry before posting 3, so no retry fires after the finish state.
     */
    private fun resetAndFinish() {
        Handler2.removeCallbacks(retryRunnable)
        adState = 2
        mutableState.postValue(3)
    }

    companion object {
        fun hideAdAndRetry(model: HomeShortcutViewModel, adView: ViewGroup) {
            adView.visibility = View.GONE
            val remains: Int = model.retryCount.decrementAndGet()
            // Example: banner and interstitial both loaded gives 2; the first failure leaves 1 and
            // schedules a retry, the second reaches 0 and finishes.
            if (remains <= 0) {
                model.resetAndFinish()
                return
            }
            // Retries after 10 seconds via Handler2.
            Handler2.postDelayed(model.retryRunnable, 10000L)
        }
    }
}
