/*
 * Configures a particle burst through chained setters that each return the same effect. start()
 * then makes the container visible and runs the animator that the chosen ParticleAnimation builds.
 * Of the stored settings, this class itself reads only the animation; icon, sample count, particle
 * count, anchor, shape and radius range are just kept. IconParticleEffect loads the icon from a
 * drawable resource.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape
import com.bullfrog.particle.path.IPathGenerator

/** A burst of particles over an anchor view, shown in its container while its animation runs. */
open class ParticleEffect(protected val container: ViewGroup) {
    var icon: Drawable? = null
    var sampleNum = 0
    var count = 0
    var anchor: View? = null
    var shape: Shape? = null
    var minRadius = 0
    var maxRadius = 0
    var particleAnimation: ParticleAnimation? = null

    /** The particles take their colours from the drawable, sampled sampleNum times. */
    fun setIcon(drawable: Drawable, sampleNum: Int): ParticleEffect {
        icon = drawable
        this.sampleNum = sampleNum
        return this
    }

    fun particleCount(n: Int): ParticleEffect = apply { count = n }

    fun anchor(view: View): ParticleEffect = apply { anchor = view }

    fun shape(s: Shape): ParticleEffect = apply { shape = s }

    /**
     * Both bounds are stored exactly as given.
     */
    fun radius(min: Int, max: Int): ParticleEffect = apply {
        minRadius = min
        maxRadius = max
    }

    fun animation(a: ParticleAnimation): ParticleEffect = apply { particleAnimation = a }

    /** Shows the container and runs the animation's animator. */
    fun start() {
        container.visibility = View.VISIBLE
        // With no animation set, start only shows the container; each start asks for a new
        // animator.
        particleAnimation?.createAnimator()?.start()
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the container also gives up its layout space.
        container.visibility = View.GONE
    }
}

/** The particle effect of the shortcut page, coloured from a drawable resource. */
class IconParticleEffect(private val activity: Activity, container: ViewGroup) : ParticleEffect(container) {
    fun setIconRes(resId: Int, sampleNum: Int = 50): ParticleEffect {
        // !! turns a null drawable into a NullPointerException; sampleNum defaults to 50.
        return setIcon(ContextCompat.getDrawable(activity, resId)!!, sampleNum)
    }
}

/** The particles fly out in straight lines. */
class DefaultParticleSource : IPathGenerator
