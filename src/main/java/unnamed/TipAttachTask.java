package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.image.scanner.view.ScanAdTipView;

/** Puts the scan tip on the page's content root once, tagged so that it is not added twice. */
public final class TipAttachTask implements Runnable {
    public final ViewGroup root;
    public final String tag;
    public final ScanAdTipView tipView;
    public final FrameLayout.LayoutParams layoutParams;

    public TipAttachTask(ViewGroup root, String tag, ScanAdTipView tipView, FrameLayout.LayoutParams layoutParams) {
        this.root = root;
        this.tag = tag;
        this.tipView = tipView;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        View attached = root.findViewWithTag(tag);
        if (attached == tipView) {
            return;
        }
        if (attached != null) {
            root.removeView(attached);
        }
        if (tipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        tipView.setTag(tag);
        root.addView(tipView, layoutParams);
    }
}
