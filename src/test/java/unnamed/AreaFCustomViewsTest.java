package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.image.scanner.view.ScanAdTipView;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.AdTipView;
import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView2;
import com.lorvaria.cleaner.wxclean.view.GradientDrawableConstraintLayout;
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaFCustomViewsTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void scanTipShowsOnTheTopPageTurningAndHides() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ScanAdTipView tip = new ScanAdTipView(activity);
        tip.showTip();
        idle(100);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(tip, content.findViewWithTag(ScanAdTipView.class.getName()));
        tip.showTip();
        idle(100);
        assertEquals(1, content.getChildCount());
        View icon = tip.findCachedViewById(com.image.scanner.R.id.iv);
        assertSame(tip.rotateAnimation, icon.getAnimation());
        tip.hideTip();
        assertEquals(View.GONE, tip.getVisibility());
        assertNull(icon.getAnimation());

        AdTipView adTip = new AdTipView(activity);
        Handler2.post(new HideAdTipTask(adTip));
        idle(0);
        assertEquals(View.GONE, adTip.getVisibility());
    }

    @Test
    public void junkCleanCountsDownRecoloursAndReportsTheSize() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CommonApp.init(activity.getApplication());
        WxJunkCleanLottieView view = new WxJunkCleanLottieView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        GradientDrawableConstraintLayout bg = (GradientDrawableConstraintLayout) view.findCachedView(R.id.layout_lottie_junk_clean);
        assertEquals(Color.parseColor("#54C38D"), bg.startColor);
        assertEquals(Color.parseColor("#F99764"), new GradientDrawableConstraintLayout(activity).endColor);
        List<String> finished = new ArrayList<>();
        view.setEnterCallback((size, unit) -> finished.add(size + unit));

        view.startCleanAnimation("12.5", "MB");
        idle(16);
        assertEquals("MB", ((TextView) view.findCachedView(R.id.group_tv_unit)).getText().toString());
        idle(3100);
        assertEquals("0.0", ((TextView) view.findCachedView(R.id.group_tv_free_size)).getText().toString());
        assertEquals(Color.parseColor("#6DD8BA"), bg.endColor);
        int[] colors = ((GradientDrawable) bg.getBackground()).getColors();
        assertEquals(Color.parseColor("#54C38D"), colors[0]);
        assertEquals(Color.parseColor("#6DD8BA"), colors[1]);
        // The clean animation ends (or the 5 s fallback fires) and the callback follows.
        for (int i = 0; i < 100 && finished.isEmpty(); i++) {
            idle(100);
        }
        assertEquals(List.of("12.5MB"), finished);
        idle(5000);
        assertEquals(1, finished.size());

        view.startCleanAnimation("0.0", "");
        double size = Double.parseDouble(view.getMLottieSize());
        assertEquals("GB", view.getMLottieSizeUnit());
        assertTrue(size >= 1.9 && size <= 4.9);
    }

    @Test
    public void keyboardShrinksTheContentByMoreThanAQuarterOnly() {
        int[] visibleBottom = {0};
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout page = new FrameLayout(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(0, 0, 100, visibleBottom[0]);
            }
        };
        activity.setContentView(page);
        idle(0);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        ContentLayoutAdjuster adjuster = ContentLayoutAdjuster.attach(activity);
        int statusBar = RequestFactory2.getStatusBarHeight(activity.getResources());
        visibleBottom[0] = 1200;
        adjuster.layoutListener.onGlobalLayout();
        assertEquals(1200 + statusBar, page.getLayoutParams().height);
        visibleBottom[0] = 1600;
        adjuster.layoutListener.onGlobalLayout();
        assertEquals(2000, page.getLayoutParams().height);
    }

    @Test
    public void cpuResultShowsWhenItsAnimationStartsAndHolderHidesAndDismisses() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CPUResultTextAnimView2 cpu = new CPUResultTextAnimView2(activity);
        cpu.showResult("36°C");
        assertEquals(View.INVISIBLE, cpu.resultView.getVisibility());
        cpu.resultView.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        assertEquals(View.VISIBLE, cpu.resultView.getVisibility());

        AdViewHolder holder = new AdViewHolder();
        holder.headerView = new View(activity);
        holder.adView = new View(activity);
        holder.hideHeader();
        holder.hideAdView();
        holder.hideFooter();
        assertEquals(View.GONE, holder.headerView.getVisibility());
        assertEquals(View.GONE, holder.adView.getVisibility());
        holder.showHeader();
        assertEquals(View.VISIBLE, holder.headerView.getVisibility());
        holder.dialog = new DialogHolder(activity);
        holder.popupDialog = new PopupDialog(activity);
        holder.dialog.show();
        holder.dismissDialog();
        holder.dismissPopup();
        assertNull(holder.dialog);
        assertNotNull(holder.popupDialog);
        assertFalse(holder.popupDialog.isShowing());
    }
}
