/*
 * Hides the given ad tip view when run. Setting it to GONE removes it from layout instead of only
 * making it invisible.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.view.AdTipView;

public final class HideAdTipTask implements Runnable {

    public final AdTipView adTipView;

    public HideAdTipTask(AdTipView adTipView) {
        this.adTipView = adTipView;
    }

    @Override
    public final void run() {
        adTipView.setVisibility(View.GONE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
