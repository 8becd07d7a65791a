/*
 * Click listener for the test log float ball. It runs the ball's click runnable if one is set,
 * then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TestLogFloatBallClickListener implements View.OnClickListener {
    public final TestLogFloatBallView floatBall;

    public TestLogFloatBallClickListener(final TestLogFloatBallView floatBall) {
        this.floatBall = floatBall;
    }

    @Override
    public final void onClick(View v) {
        // The runnable is read at click time, so one set on the ball after this listener was
        // attached still runs.
        Runnable clickRunnable = this.floatBall.clickRunnable;
        if (clickRunnable != null) {
            clickRunnable.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
