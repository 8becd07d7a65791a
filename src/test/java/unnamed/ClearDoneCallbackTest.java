/*
 * Shows what confirming the delete dialog sets off through ClearDoneCallback. The host activity
 * finishes, a CleanFinishedEvent goes out on the EventBus, the cleaned-bytes total in SpUtils
 * grows by the size, and a result page is started. The started intent is then used to build
 * NewResultPageActivity so the text it shows can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.module.home.weixin.adapter.ImageFileAdapter;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClearDoneCallbackTest {
    /**
     * The subscriber is registered only around the click, so events holds just what the confirm
     * posted. The method returns the next intent the page started.
     */
    private Intent confirm(Activity page, long size, List<Object> events) {
        EventBus.Subscriber subscriber = events::add;
        EventBus.getInstance().register(subscriber);
        WeChatDeleteDialog dialog = new WeChatDeleteDialog(page, new ClearDoneCallback(new ImageFileAdapter(page), size));
        dialog.show();
        dialog.findViewById(R.id.btn_confirm).performClick();
        EventBus.getInstance().unregister(subscriber);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void confirmFinishesPostsReportsAndShowsTheResultPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> events = new ArrayList<>();
        // The total is cumulative, so it is read first and later compared as a difference.
        long before = SpUtils.getLong(CleanStatistics.KEY_CLEANED_TOTAL);
        Intent result = confirm(page, 2048L, events);

        assertTrue(page.isFinishing());
        assertTrue(events.get(0) instanceof CleanFinishedEvent);
        assertEquals(before + 2048L, SpUtils.getLong(CleanStatistics.KEY_CLEANED_TOTAL));
        NewResultPageActivity shown = Robolectric.buildActivity(NewResultPageActivity.class, result).setup().get();
        // The 2048 bytes are shown as 2.0KB after a fixed prefix.
        assertEquals("\u5df2\u6e05\u7406" + "2.0KB", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("\u5fae\u4fe1\u4e13\u6e05", ((TextView) shown.findViewById(R.id.tv_function)).getText().toString());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A zero size still runs the callback but adds nothing to the total.
        confirm(other, 0L, events);
        assertEquals(before + 2048L, SpUtils.getLong(CleanStatistics.KEY_CLEANED_TOTAL));
    }
}
