/*
 * Robolectric tests that drive the app's custom views, dialogs and activities and then check what
 * a user would see. Each test builds its widget against the activity field, triggers the behaviour
 * directly (page callbacks, clicks, global-layout calls, animation steps) and then moves the main
 * looper's virtual clock with idle, so posted runnables and animations run before the assertions.
 * Because JUnit makes a new instance for every test method, each test gets its own resumed
 * activity and nothing is carried over between tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.view.animation.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.image.scanner.view.ScanAdTipView;
import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;
import com.lorvaria.base.view.TitleBar;
import com.lorvaria.base.web.OnlineCustomerServiceWebViewActivity;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;
import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog;
import com.lorvaria.cleaner.view.AdTipView;
import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView2;
import com.lorvaria.cleaner.view.dialog.BackPressDialog;
import com.lorvaria.cleaner.wxclean.view.*;
import com.xiang.yun.major.adcore.web.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * Runs once per test method: setupActivity takes the activity through create, start and
     * resume, so views added to it are attached straight away.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    /**
     * Runs every main-looper task that falls due within the next ms of virtual time, and idle(0)
     * runs only what is already due. Delayed callbacks and animation frames in these tests advance
     * only through this call.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void customerServicePageShowsWhenLoadedAndPicksAFile() {
        String url = "file:///android_asset/s.html";
        OnlineCustomerServiceWebViewActivity page = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class,
                new Intent().putExtra(XYWebActivity.KEY_URL, url)).setup().get();
        // The web fragment is expected to be the first fragment in the activity's manager, and the
        // cast fails if another fragment comes first.
        BaseWebViewFragment fragment = (BaseWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        WebView web = fragment.pullToRefreshWebView.getRefreshableView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Refreshing is switched on first, so the assertFalse below shows that onPageFinished
        // turned it off, not that it was never on.
        fragment.pullToRefreshWebView.setRefreshing();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        idle(0);
        assertFalse(fragment.pullToRefreshWebView.isRefreshing());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertEquals(View.VISIBLE, fragment.webViewContainer.getVisibility());

        List<Uri[]> picked = new ArrayList<>();
        // The ValueCallback is picked::add, so every Uri[] the page gets back is stored in the
        // list. A true return means the client has taken the callback and will call it later.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::add, null));
        // The chooser was started for a result, so receiveResult below sends its reply back
        // through the page's onActivityResult to the stored callback.
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri file = Uri.parse("content://files/shot.png");
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, picked.get(0));
    }

    @Test
    public void scanTipShowsOnceOnTheTopPageTurningAndHides() {
        com.blankj.utilcode.util.Utils.init(activity.getApplication()); // this test's app, not an earlier test's
        ScanAdTipView tip = new ScanAdTipView(activity);
        // showTip is called twice on purpose: the child count of 1 below shows that the second
        // call adds no second copy to the content view.
        tip.showTip();
        tip.showTip();
        idle(100);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertSame(tip, content.findViewWithTag(ScanAdTipView.class.getName()));
        View icon = tip.findCachedViewById(com.image.scanner.R.id.iv);
        // While the tip is shown, its icon runs the tip's own rotateAnimation, and hideTip must
        // both hide the view and clear that animation.
        assertSame(tip.rotateAnimation, icon.getAnimation());
        tip.hideTip();
        assertEquals(View.GONE, tip.getVisibility());
        assertNull(icon.getAnimation());
        AdTipView adTip = new AdTipView(activity);
        // HideAdTipTask goes through Handler2, and only idle(0) on the main looper lets it run, so
        // the hide is checked after that delivery.
        Handler2.post(new HideAdTipTask(adTip));
        idle(0);
        assertEquals(View.GONE, adTip.getVisibility());
    }

    @Test
    public void junkCleanCountsDownRecoloursAndReportsTheSizeOnce() {
        com.lorvaria.base.CommonApp.init(activity.getApplication());
        // The view is built through its attribute-set constructor, the one used when it is
        // inflated from XML.
        WxJunkCleanLottieView view = new WxJunkCleanLottieView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        GradientDrawableConstraintLayout bg = (GradientDrawableConstraintLayout) view.findCachedView(R.id.layout_lottie_junk_clean);
        List<String> finished = new ArrayList<>();
        // The callback joins size and unit into one string, so a single list both checks the
        // values passed to startCleanAnimation and counts how often the callback fires.
        view.setEnterCallback((size, unit) -> finished.add(size + unit));
        view.startCleanAnimation("12.5", "MB");
        // After 3.1 s of virtual time the countdown should read "0.0" and the background gradient
        // should have its final two colours.
        idle(3100);
        assertEquals("0.0", ((TextView) view.findCachedView(R.id.group_tv_free_size)).getText().toString());
        assertArrayEquals(new int[]{Color.parseColor("#54C38D"), Color.parseColor("#6DD8BA")},
                ((GradientDrawable) bg.getBackground()).getColors());
        // Polls in 100 ms steps, at most 100 times (10 s of virtual time), and stops as soon as
        // the callback has fired, whichever way the animation ends.
        for (int i = 0; i < 100 && finished.isEmpty(); i++) {
            idle(100); // the clean animation ends (or the 5 s fallback fires), then the callback follows
        }
        // A further 5 s after the first report gives any second ending path time to fire, and the
        // one-element list then proves the size is reported once.
        idle(5000);
        assertEquals(List.of("12.5MB"), finished);
        // A zero size with an empty unit is replaced by a GB value whose exact number the test
        // cannot know, so only the unit and the 1.9 to 4.9 range are checked.
        view.startCleanAnimation("0.0", "");
        double size = Double.parseDouble(view.getMLottieSize());
        assertTrue(view.getMLottieSizeUnit().equals("GB") && size >= 1.9 && size <= 4.9);
    }

    @Test
    public void keyboardShrinksTheContentByMoreThanAQuarterOnly() {
        // A one-element array lets the anonymous subclass read a value the test changes later. The
        // fake visible frame's bottom is the figure the adjuster compares with the content height.
        int[] visibleBottom = {0};
        FrameLayout page = new FrameLayout(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(0, 0, 100, visibleBottom[0]);
            }
        };
        activity.setContentView(page);
        // Measured at exactly 480x2000, so the content's measured height is 2000, the full height
        // the page returns to in the last assertion.
        activity.findViewById(android.R.id.content).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        ContentLayoutAdjuster adjuster = ContentLayoutAdjuster.attach(activity);
        // Worked case: a visible bottom of 1200 out of 2000 hides 800, or 40 %, which is more than
        // a quarter, so the page shrinks to 1200 plus the status-bar height.
        visibleBottom[0] = 1200;
        // The listener is called directly instead of waiting for a real layout pass.
        adjuster.layoutListener.onGlobalLayout();
        assertEquals(1200 + RequestFactory2.getStatusBarHeight(activity.getResources()), page.getLayoutParams().height);
        // A bottom of 1600 hides 400, or 20 %, under a quarter, so the page goes back to the full
        // 2000.
        visibleBottom[0] = 1600;
        adjuster.layoutListener.onGlobalLayout();
        assertEquals(2000, page.getLayoutParams().height);
    }

    @Test
    public void cpuResultShowsWhenItsAnimationStartsAndHolderDismisses() {
        CPUResultTextAnimView2 cpu = new CPUResultTextAnimView2(activity);
        cpu.showResult("36°C");
        // showResult attaches the result view's animation but leaves the view INVISIBLE until that
        // animation actually starts.
        assertEquals(View.INVISIBLE, cpu.resultView.getVisibility());
        // The first getTransformation call starts the animation outside a draw pass and fires its
        // start listener, which is what makes the view visible.
        cpu.resultView.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        assertEquals(View.VISIBLE, cpu.resultView.getVisibility());
        AdViewHolder holder = new AdViewHolder();
        holder.dialog = new DialogHolder(activity);
        holder.popupDialog = new PopupDialog(activity);
        holder.dialog.show();
        // dismissDialog clears the dialog reference, while dismissPopup keeps popupDialog, as the
        // last two assertions show.
        holder.dismissDialog();
        holder.dismissPopup();
        assertNull(holder.dialog);
        assertNotNull(holder.popupDialog);
    }

    @Test
    public void settingsRefreshOnResume() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        idle(0);
        // The page's first content child is the text that reports the storage permission state.
        TextView state = (TextView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Storage access: off", state.getText().toString());
        shadowOf(activity.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is only seen after a pause and resume, which shows that the page reads the
        // permission state again in onResume and not just once at create.
        controller.pause().resume();
        idle(0);
        assertEquals("Storage access: on", state.getText().toString());
    }

    @Test
    public void clicksRunTheirActions() {
        List<String> ran = new ArrayList<>();
        TestLogFloatBallView ball = new TestLogFloatBallView(activity);
        // The first click comes before any action is set and must neither throw nor record
        // anything. Only the second click, after clickRunnable is set, adds "ball". The title bar
        // is checked the same way.
        ball.performClick();
        ball.clickRunnable = () -> ran.add("ball");
        ball.performClick();
        TitleBar titleBar = new TitleBar(activity);
        titleBar.getBackView().performClick();
        // onClickAction is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        titleBar.onClickAction = () -> { ran.add("title"); return kotlin.Unit.INSTANCE; };
        titleBar.getBackView().performClick();
        CompliancePrivacyAgreementDialog privacy = new CompliancePrivacyAgreementDialog(activity, () -> ran.add("agree"));
        privacy.show();
        privacy.agreeButton.performClick();
        assertFalse(privacy.isShowing());
        // The order of the list is the order of the clicks, and each action appears only once,
        // which shows that the first ball and title clicks did nothing.
        assertEquals(List.of("ball", "title", "agree"), ran);
        BackPressDialog back = new BackPressDialog(activity, 3);
        back.show();
        // The leave button both dismisses the dialog and finishes the activity that hosts it.
        back.leaveButton.performClick();
        assertTrue(!back.isShowing() && activity.isFinishing());
        AppManageActivity manager = Robolectric.setupActivity(AppManageActivity.class);
        manager.closeView.performClick();
        assertTrue(manager.isFinishing());
    }
}
