/*
 * Runs once, usually when posted, to give the tip view's icon an endless rotation, and keeps that
 * animation in the view's rotateAnimation field.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.image.scanner.R;
import com.image.scanner.view.ScanAdTipView;

/** Starts turning the scan tip's icon, once a second without end. */
public final class ScanAdTipTask implements Runnable {
    public final ScanAdTipView tipView;

    public ScanAdTipTask(ScanAdTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void run() {
        View icon = tipView.findCachedViewById(R.id.iv);
        // It gives up silently when the icon is absent or the view is invisible or gone, so
        // nothing spins off-screen. A later run starts from scratch.
        if (icon == null || tipView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Pivots at 0.5 of the icon's own width and height turn it about its centre. A linear
        // interpolator with 1000 ms gives a steady 360° per second with no easing at the loop
        // seam.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        // Each run replaces the stored animation; an earlier one is not cancelled here.
        tipView.rotateAnimation = rotate;
        icon.startAnimation(rotate);
    }
}
