/*
 * Handles a click on the back-press dialog's button. It requires a non-null dialog, sends a
 * tracking event, tells the dialog its button was clicked, and finally hands the view to the
 * auto-track helper so the click is recorded.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.view.dialog.BackPressDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BackPressClickListener implements View.OnClickListener {

    public final BackPressDialog dialog;

    public BackPressClickListener(BackPressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Throws when the dialog is null, so neither the event nor the dialog callback runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, LogUtil.decode(""));
        EventTracker.track(LogUtil.decode(""), LogUtil.decode(""), LogUtil.decode(""), LogUtil.decode(""), LogUtil.decode(""), LogUtil.decode(""), LogUtil.decode(""));
        dialog.onButtonClicked();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
