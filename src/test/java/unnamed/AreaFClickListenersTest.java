package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;
import com.lorvaria.base.view.TitleBar;
import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;
import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog;
import com.lorvaria.cleaner.view.dialog.BackPressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaFClickListenersTest {

    @Test
    public void settingsRefreshOnResume() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = (TextView) ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Storage access: off", state.getText().toString());
        shadowOf(controller.get().getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Storage access: on", state.getText().toString());
    }

    @Test
    public void clicksRunTheirActions() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<String> ran = new ArrayList<>();
        TestLogFloatBallView ball = new TestLogFloatBallView(activity);
        ball.performClick();
        ball.clickRunnable = () -> ran.add("ball");
        ball.performClick();
        TitleBar titleBar = new TitleBar(activity);
        titleBar.getBackView().performClick();
        titleBar.onClickAction = () -> { ran.add("title"); return kotlin.Unit.INSTANCE; };
        titleBar.getBackView().performClick();
        CompliancePrivacyAgreementDialog privacy = new CompliancePrivacyAgreementDialog(activity, () -> ran.add("agree"));
        privacy.show();
        privacy.agreeButton.performClick();
        assertFalse(privacy.isShowing());
        assertEquals(List.of("ball", "title", "agree"), ran);

        BackPressDialog back = new BackPressDialog(activity, 3);
        back.show();
        back.leaveButton.performClick();
        assertFalse(back.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(3, BackPressDialog.sceneType);

        AppManageActivity manager = Robolectric.setupActivity(AppManageActivity.class);
        manager.closeView.performClick();
        assertTrue(manager.isFinishing());
    }
}
