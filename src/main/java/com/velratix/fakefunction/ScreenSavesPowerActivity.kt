/*
 * Shows a Lottie animation on a screen for saving screen power, opened through ARouter by its
 * route path. On creation it drops the title bar and calls PrefsUtils.setEnabled with false. The
 * back button closes the screen with RESULT_OK. A listener built around this activity receives the
 * animation's events.
 */
package com.velratix.fakefunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityScreenSavesPowerBinding
import unnamed.PrefsUtils
import unnamed.ScreenSavesPowerAnimationListener

@Route(path = "/fakefunction/ScreenSavesPowerActivity")
class ScreenSavesPowerActivity : AbstractActivity<ActivityScreenSavesPowerBinding>() {

    private val _hashMap = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features can only be requested before any content view is set, so this call comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // ARouter fills any fields marked for injection from the extras that came with the route.
        ARouter.getInstance().inject(this)

        PrefsUtils.setEnabled(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickListener {
            // The result is set before finish, so a caller that started this screen for a result
            // receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityScreenSavesPowerBinding {
        return ActivityScreenSavesPowerBinding.inflate(inflater)
    }

    override fun startAnimation() = binding.run {
        // The view is made visible before playback, so the animation shows from its first frame.
        // Lottie loads the string path from the app's assets folder.
        lav.visibility = View.VISIBLE
        lav.setAnimation("lottie/fake_function_screen_saves_power.json")
        lav.playAnimation()
        lav.addAnimatorListener(ScreenSavesPowerAnimationListener(this@ScreenSavesPowerActivity))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
