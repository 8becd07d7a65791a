/*
 * On each animator tick it locks the surface's canvas, shifts the origin 55 dp right and 80 dp
 * down, draws the template's large animation there and posts the frame. A missing holder,
 * animation or canvas skips that frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService.LiveEngine.SurfaceViewTemplate;

/** Redraws the large animation on the surface at each frame of its animator. */
public class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SurfaceViewTemplate template;
    private final SurfaceHolder holder;

    public FrameUpdateListener(SurfaceViewTemplate template, SurfaceHolder holder) {
        this.template = template;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (holder == null || template.largeAnimation == null) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        // lockCanvas gives null when the surface is not ready, and there is then nothing to
        // unlock.
        if (canvas == null) {
            return;
        }
        try {
            canvas.translate(DensityUtils.dp2px(55.0F), DensityUtils.dp2px(80.0F));
            template.largeAnimation.draw(canvas);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
