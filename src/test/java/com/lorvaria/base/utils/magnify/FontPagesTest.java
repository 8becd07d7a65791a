/*
 * Robolectric tests of the font-size pages: the FontScaleAdapter rows, the FontPermissionDialog
 * buttons, the FontSettingGuideActivity timeout and the WaterMarkView text. All views are built on
 * one AppCompatActivity. The main looper is driven by hand, so posted work, fragment transactions
 * and delayed finishes run only when a test idles it.
 */
package com.lorvaria.base.utils.magnify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvaria.base.utils.magnify.adapter.FontScaleAdapter;
import com.lorvaria.base.utils.magnify.dialog.*;
import com.lorvaria.base.utils.magnify.view.WaterMarkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontPagesTest {
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    @Test
    public void fontScaleRows() {
        FontScaleAdapter adapter = new FontScaleAdapter();
        List<FontScaleAdapter.FontScaleBean> clicked = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.
        adapter.setOnItemClickListener(bean -> { clicked.add(bean); return kotlin.Unit.INSTANCE; });
        // Expected values by row position. Row 0 shows 2.2, sets scale 1.3 and has a 1 dp top
        // margin. Row 5 shows 1.0, sets scale 1.0 and has an 8 dp margin.
        float[] multiples = {2.2f, 2.0f, 1.7f, 1.5f, 1.3f, 1.0f};
        float[] scales = {1.3f, 1.3f, 1.3f, 1.2f, 1.0f, 1.0f};
        int[] margins = {1, 1, 1, 3, 5, 8};
        assertEquals(6, adapter.getItemCount());
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 6; i++) {
            FontScaleAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(multiples[i] + "倍", holder.getTvMultiple().getText().toString());
            // The example text size is 16 times the multiple times density; at density 1, row 0
            // expects 35.2 px.
            assertEquals(16f * multiples[i] * density, holder.getTvExample().getTextSize(), 0.01f);
            // The dp margin is rounded to whole pixels; 3 dp at density 1.5 gives Math.round(4.5)
            // = 5.
            assertEquals(Math.round(margins[i] * density),
                    ((ConstraintLayout.LayoutParams) holder.getTvExample().getLayoutParams()).topMargin);
            // Each click appends one bean, so clicked.get(i) is the bean of row i.
            holder.getTvSetting().performClick();
            assertEquals(scales[i], clicked.get(i).getFontScale(), 0f);
        }
    }

    @Test
    public void fontPermissionButtonsReachTheListenerThenDismiss() {
        List<String> calls = new ArrayList<>();
        // Cancel runs first (allow 0) and allow second (allow 1), which is why the expected calls
        // are cancel then confirm.
        for (int allow = 0; allow < 2; allow++) {
            FontPermissionDialog dialog = new FontPermissionDialog();
            dialog.setListener(new FontPermissionDialog.OnPermissionListener() {
                @Override public void onConfirm() { calls.add("confirm"); }
                @Override public void onCancel() { calls.add("cancel"); }
            });
            dialog.show(activity.getSupportFragmentManager(), "font");
            // Idling runs the fragment transaction, so the dialog exists and shows before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.getDialog().isShowing());
            (allow == 1 ? dialog.getBinding().tvAllow : dialog.getBinding().tvCancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getDialog() is null once the fragment is dismissed, so each button must also dismiss
            // the dialog.
            assertNull(dialog.getDialog());
        }
        assertEquals(List.of("cancel", "confirm"), calls);
    }

    @Test
    public void fontGuideClosesOnBackAfterFourSecondsAndAtOnceUnlessAllowed() {
        FontSettingGuideActivity.guideAllowed = true;
        FontSettingGuideActivity guide = Robolectric.setupActivity(FontSettingGuideActivity.class);
        // Launching is expected to consume guideAllowed, which reads false afterwards while the
        // page stays open.
        assertFalse(guide.isFinishing() || FontSettingGuideActivity.guideAllowed);
        guide.getBinding().tvBack.performClick();
        assertTrue(guide.isFinishing());

        FontSettingGuideActivity.guideAllowed = true;
        guide = Robolectric.setupActivity(FontSettingGuideActivity.class);
        // The page is still open at 3.9 s and finished at 4.1 s, which places the timeout between
        // the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(guide.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(guide.isFinishing());

        // guideAllowed was consumed by the previous launch, so this page finishes during setup.
        assertTrue(Robolectric.setupActivity(FontSettingGuideActivity.class).isFinishing());
    }

    @Test
    public void waterMarkShowsTheLastEightCharacters() {
        // The key is a hidden string; the decoder gives it back as written.
        Settings.Secure.putString(activity.getContentResolver(), "", "0123456789abcdef");
        // A 16-character value keeps only its last eight characters, and a 6-character value is
        // shown whole.
        assertEquals("89abcdef", new WaterMarkView(activity).getText().toString());
        Settings.Secure.putString(activity.getContentResolver(), "", "abc123");
        assertEquals("abc123", new WaterMarkView(activity).getText().toString());
    }
}
