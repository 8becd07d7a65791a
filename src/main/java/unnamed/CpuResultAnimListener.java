/*
 * Shows the result view of a CPUResultTextAnimView2 as soon as its animation starts; the end and
 * repeat callbacks change no view state.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView2;

public class CpuResultAnimListener implements Animation.AnimationListener {

    public final CPUResultTextAnimView2 view;

    public CpuResultAnimListener(CPUResultTextAnimView2 view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The view is made visible at the start rather than the end, so the animation plays on a
        // view that is already shown.
        view.resultView.setVisibility(View.VISIBLE);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        for (int i = 0; i < 10; i++) {

        }
    }
}
