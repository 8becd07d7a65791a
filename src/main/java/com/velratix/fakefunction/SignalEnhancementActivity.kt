/*
 * Shows a Lottie animation on a screen for signal enhancement, reached by its ARouter path. On
 * creation it removes the title bar and passes false to PrefsUtils.setEnabled. Pressing back
 * finishes it with RESULT_OK. A listener that holds this activity is attached to the animation and
 * gets its events.
 */
package com.velratix.fakefunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivitySignalEnhancementBinding
import unnamed.PrefsUtils
import unnamed.SignalEnhancementAnimationListener

@Route(path = "/fakefunction/SignalEnhancementActivity")
class SignalEnhancementActivity : AbstractActivity<ActivitySignalEnhancementBinding>() {

    private val _hashMap = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature request is refused once content exists, so it runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // ARouter injects any annotated fields from the arguments passed along with this route.
        ARouter.getInstance().inject(this)

        PrefsUtils.setEnabled(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickListener {
            // Setting RESULT_OK before finishing lets a caller waiting for a result see success.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySignalEnhancementBinding {
        return ActivitySignalEnhancementBinding.inflate(inflater)
    }

    override fun startAnimation() = binding.run {
        lav.visibility = View.VISIBLE
        // The name is an asset path, which Lottie reads from the app's assets.
        lav.setAnimation("lottie/fake_function_signal_enhancement.json")
        lav.playAnimation()
        lav.addAnimatorListener(SignalEnhancementAnimationListener(this@SignalEnhancementActivity))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
