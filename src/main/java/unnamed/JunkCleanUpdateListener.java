/*
 * On every frame, scales the view's parsed junk size by the animator's remaining fraction and
 * writes it, together with the unit.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView;

import java.util.Locale;

/** Counts the shown junk size down to 0 as the animated value goes from 800 to 0. */
public final class JunkCleanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WxJunkCleanLottieView view;

    public JunkCleanUpdateListener(WxJunkCleanLottieView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float; a value of 400 gives 0.5, so a size of "12.6" shows
        // as "6.3".
        float left = (Float) animation.getAnimatedValue() / 800f;
        TextView size = (TextView) view.findCachedView(R.id.group_tv_free_size);
        TextView unit = (TextView) view.findCachedView(R.id.group_tv_unit);
        float total;
        try {
            total = Float.parseFloat(view.getMLottieSize());
        } catch (NumberFormatException e) {
            // Size text that is not a number shows as "0.0" instead of failing the animation.
            total = 0f;
        }
        // Locale.US keeps the decimal separator a dot, whatever the device language.
        size.setText(String.format(Locale.US, "%.1f", total * left));
        unit.setText(view.getMLottieSizeUnit());
    }
}
