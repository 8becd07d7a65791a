/*
 * Click listener that invokes the title bar's click action, read at click time and skipped when
 * null, then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.lorvaria.base.view.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TitleBarClickListener implements View.OnClickListener {
  public final TitleBar titleBar;

  public TitleBarClickListener(final TitleBar titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public final void onClick(View v) {
    kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction = this.titleBar.onClickAction;
    if (onClickAction != null) {
      onClickAction.invoke();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
