/*
 * Shows a Lottie animation on a screen for Wi-Fi security, registered under an ARouter route. On
 * creation it turns off the title bar and calls PrefsUtils.setEnabled with false. The back icon
 * ends the screen with RESULT_OK. The animation reports its events to a listener that keeps a
 * reference to this activity.
 */
package com.velratix.fakefunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityWifiSecurityBinding
import unnamed.PrefsUtils
import unnamed.WifiSecurityAnimationListener

@Route(path = "/fakefunction/WifiSecurityActivity")
class WifiSecurityActivity : AbstractActivity<ActivityWifiSecurityBinding>() {

    private val _hashMap = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to happen before any content view is set, so it precedes super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // ARouter injects the route's extras into any fields annotated for it.
        ARouter.getInstance().inject(this)

        PrefsUtils.setEnabled(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickListener {
            // The caller receives RESULT_OK because the result is set before finish.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSecurityBinding {
        return ActivityWifiSecurityBinding.inflate(inflater)
    }

    override fun startAnimation() = binding.run {
        lav.visibility = View.VISIBLE
        // The animation file is loaded from the app's assets by this relative path.
        lav.setAnimation("lottie/fake_function_wifi_security.json")
        lav.playAnimation()
        lav.addAnimatorListener(WifiSecurityAnimationListener(this@WifiSecurityActivity))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
