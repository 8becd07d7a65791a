/*
 * Handles a click by finishing the given app manager activity and then reporting the clicked view
 * to the analytics auto-tracking helper.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final AppManageActivity activity;

    public CloseClickListener(AppManageActivity appManageActivity) {
        this.activity = appManageActivity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
