/*
 * Runs a guide dialog with a five-second countdown that, when tapped, requests a full ad and then
 * moves on to the main route. initData preloads an embedded feed ad into flFeedAd. initView fills
 * in the dialog and records the time it was shown. onResume and onPause start and cancel the
 * countdown. loadAd builds guideAdHandler, whose callbacks show the ad once it loads and navigate
 * away on close, failure or video end; for the group-based ad id it also loads a backup ad, shown
 * ten seconds after the main ad appears. navigateToMainAndFinish is guarded by hasJumped, so the
 * countdown and any callback lead to at most one navigation.
 */
package com.lorvaria.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeGuideBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import java.util.Random

import unnamed.ActivityStack
import unnamed.AdCallback2
import unnamed.AdErrorInfo
import unnamed.AdGate
import unnamed.AdStateListener
import unnamed.AdTimeRecorder
import unnamed.AnalyticsHelper
import unnamed.BackupAdCallback
import unnamed.BackupAdDecorator
import unnamed.FeedAdCallback
import unnamed.Handler2
import unnamed.LottieHelper
import unnamed.PageCounter
import unnamed.SpStore
import unnamed.SpUtils
import unnamed.StringDecoder
import unnamed.UserSession

/**
 * 信息流广告引导页
 */
class HomeFeedAdGuideActivity : AbstractActivity<ActivityHomeGuideBinding>(), View.OnClickListener {

    // 信息流广告handler
    var feedAdHandler: XYAdHandler? = null
    // 兜底广告handler
    private var backupAdHandler: XYAdHandler? = null
    /**
     * Blocks repeated taps from starting a second request; cleared again in initView and finish.
     */
    private var isAdRequesting = false
    private var guideAdHandler: XYAdHandler? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Keeps navigateToMainAndFinish to a single run; loadAd resets it before each new request.
     */
    private var hasJumped: Boolean = false
    /**
     * Holds the remaining time, updated on every tick, so a timer rebuilt in onResume continues
     * from where onPause stopped: pausing at 3200 ms resumes with a 3200 ms timer.
     */
    private var countdownMillis: Long = 5000

    companion object {
        @JvmField
        val lastShowTimeKey = StringDecoder.decode("")

        /**
         * Defaults to true when the flag was never stored; loadAd uses it to choose between the
         * group-based ids and the other id.
         */
        fun isGuideEnabled(): Boolean {
            val table = SpStore("sp_table_config")
            return table.getBoolean(StringDecoder.decode(""), true)
        }

        /**
         * With nothing stored, lastShow is 0, so the interval is huge and the page opens; shown 10
         * minutes ago gives 600000 < 900000 and nothing happens.
         */
        fun startIfIntervalPassed(context: Context) {
            val current = System.currentTimeMillis()
            val lastShow = PageCounter.getLong(StringDecoder.decode(""), 0L)

            val backgroundInterval = current - lastShow

            // 距上次展示满15分钟才再次打开
            if (backgroundInterval >= 15 * 60 * 1000L) {
                context.startActivity(Intent(context, HomeFeedAdGuideActivity::class.java))
            }
        }
    }

    /**
     * Besides closing, writes false into a config flag and clears the request guard.
     */
    override fun finish() {
        super.finish()
        SpStore("sp_table_config").putBoolean(StringDecoder.decode(""), false)
        isAdRequesting = false
    }

    override fun onResume() {
        super.onResume()
        // A new timer is built on every resume from countdownMillis; ticks come each second.
        countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
                // Rounds up to whole seconds, e.g. (4300 + 999) / 1000 = 5.
                binding.tvDialogConfirm.setText("${StringDecoder.decode("")}${(countdownMillis + 999) / 1000}${StringDecoder.decode("")}")
            }

            override fun onFinish() {
                navigateToMainAndFinish()
            }
        }
        countDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the countdown from navigating while the page is in the background.
        countDownTimer?.cancel()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityHomeGuideBinding {
        return ActivityHomeGuideBinding.inflate(inflater)
    }


    override fun initData() {
        // Preloads only when neither gate asks to skip; the handler is created once and reused,
        // while load runs on every call.
        if (!AdGate.shouldSkipAd(this) && !UserSession.shouldSkipAd()) {
            if (feedAdHandler == null) {
                val adStateListener = AdStateListener()
                adStateListener.setContainer(binding.flFeedAd)
                feedAdHandler = XYAdHandler(this, XYAdRequest(StringDecoder.decode("")), adStateListener, FeedAdCallback(this))
            }

            feedAdHandler?.load()
        }
    }

    override fun onClick(v: View?) {
        // Only the confirm button reacts: it starts loadAd and logs an event.
        if (v?.id == R.id.ll_dialog_confirm) {
            loadAd()
            AnalyticsHelper.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    @SuppressLint("")
    override fun initView() {
        binding.clDialog.setVisibility(View.VISIBLE)
        isAdRequesting = false

        binding.lavFinger?.setVisibility(View.VISIBLE)
        binding.lavFinger?.let {
            LottieHelper.play(it, StringDecoder.decode(""))
        }

        binding.llDialogConfirm.setOnClickListener(this)

        AnalyticsHelper.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The show time is written under lastShowTimeKey.
        PageCounter.kv.encode(lastShowTimeKey, System.currentTimeMillis())

        binding.tvDialogConfirm.setText("${StringDecoder.decode("")}${countdownMillis / 1000}${StringDecoder.decode("")}")
        // nextInt(81) yields 0..80, so the shown percentage is 20..100.
        val randomNum = Random().nextInt(81) + 20
        binding.tvPercentage.text = "$randomNum%"
    }


    /**
     * 主动请求信息流广告
     */
    private fun loadAd() {
        // A tap while a request is pending only shows a toast.
        if (isAdRequesting) {
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            isAdRequesting = true

            // 无需展示广告时直接跳转
            if (AdGate.shouldSkipAd(this) || UserSession.shouldSkipAd()) {
                navigateToMainAndFinish()
                return
            }

            // 信息流广告
            val adId = if (isGuideEnabled()) {
                val preferences = SpStore("sp_table_config")
                if (preferences.getBoolean("KEY_GET_USER_GROUP", false)) {
                    "30063"
                } else "20008"
            } else {
                StringDecoder.decode("")
            }
            // Cleared so this request's callbacks can navigate even if an earlier one already had.
            hasJumped = false
            val adStateListener = AdStateListener()
            val adRequest = XYAdRequest(adId)

            guideAdHandler = XYAdHandler(this, adRequest, adStateListener, object : AdCallback2() {
                override fun onAdShowed() {
                    super.onAdShowed()
                    // The dialog is hidden as soon as the ad is visible.
                    binding.clDialog.setVisibility(View.GONE)

                    StringDecoder.decode("")
                    StringDecoder.decode("")

                    val backupAdId = if (SpStore("sp_table_config").getBoolean("KEY_GET_USER_GROUP", false)) {
                        "30063"
                    } else "20008"
                    // Only the group-based ids schedule the backup ad, matching the condition
                    // under which loadAd creates backupAdHandler.
                    if (adId == backupAdId) {
                        val activity = this@HomeFeedAdGuideActivity
                        Handler2.postDelayed({ reloadOnTimeout(activity) }, 10000L)
                    }
                }
                private fun reloadOnTimeout(activity: HomeFeedAdGuideActivity) {
                    // The page has usually finished by then through navigateToMainAndFinish, and
                    // in that case the backup ad is not shown.
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }

                    // Shown on whichever activity is on top, not necessarily this one.
                    activity.backupAdHandler?.show(ActivityStack.getTopActivity())
                }

                override fun onAdShowFailed(errorInfo: AdErrorInfo?) {
                    super.onAdShowFailed(errorInfo)
                    // Each terminal callback navigates; the hasJumped guard makes any repeated
                    // call a no-op.
                    navigateToMainAndFinish()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdLoaded() {
                    // Shows as soon as the ad loads, so one tap both loads and displays it.
                    guideAdHandler?.show(this@HomeFeedAdGuideActivity)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    navigateToMainAndFinish()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    navigateToMainAndFinish()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    navigateToMainAndFinish()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
            })
            guideAdHandler?.load()
            val preferences = SpStore("sp_table_config")

            if (adId == if (preferences.getBoolean("KEY_GET_USER_GROUP", false)) {
                        "30063"
                    } else "20008") {
                // The backup id is read through SpUtils: 30064 when the group flag is set and
                // 30060 otherwise.
                val backupAdId = if (SpUtils.getBoolean("KEY_GET_USER_GROUP", false)) {
                    "30064"
                } else "30060"

                val backupAdRequest = XYAdRequest(backupAdId)
                val backupAdStateListener = AdStateListener()

                backupAdStateListener.setDecorator(BackupAdDecorator.INSTANCE)

                // Loaded alongside the main ad so it is ready when the ten-second delay ends.
                backupAdHandler = XYAdHandler(this, backupAdRequest, backupAdStateListener, BackupAdCallback(this))
                backupAdHandler?.load()
            }
        }
    }

    /**
     * 跳转下一页面并关闭当前页面
     */
    private fun navigateToMainAndFinish() {
        if (hasJumped) return
        hasJumped = true

        // Records the moment the flow ended as the last ad time.
        AdTimeRecorder.getInstance().setLastAdTime(System.currentTimeMillis())

        ARouter.getInstance().build(StringDecoder.decode("")).withBoolean(StringDecoder.decode(""), true).navigation()
        // The backup handler is released before the page finishes.
        backupAdHandler?.destroy()
        finish()
    }
}
