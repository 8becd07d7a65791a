/*
 * Tests when NotificationRotator schedules a notification and when the NotificationTask it would
 * run posts nothing. The local clock is moved by swapping the default time zone instead of the
 * system time, so window checks see any chosen hour of the day. tearDown restores the zone plus
 * the static suppression and wallpaper-preview flags. Scheduling is detected through the main
 * looper: a pending task gives a nonzero next scheduled time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;

import com.lorvaria.base.CommonApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class) // a plain app: the real one's start queues its own tasks
public class NotificationRotatorTest {
    /**
     * Saved when the test instance is built so tearDown can restore the zone the at helper
     * replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommonApp.init(app);
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        AppFlags.suppressed = false;
        NotificationRotator.setWallpaperPreview(false);
    }

    /** Makes the local clock read h:m and 30 s, through the default time zone. */
    private static void at(int h, int m) {
        long day = 24 * 3600_000L;
        // Target time of day minus the current UTC time of day, wrapped into one day; at 10:00:00
        // UTC with target 07:00:30 it gives 21:00:30, and 10:00 plus 21:00:30 reads 07:00:30.
        // Adding day before the final % keeps the value non-negative.
        long offset = ((h * 60L + m) * 60_000L + 30_000L - System.currentTimeMillis() % day + day) % day;
        // A SimpleTimeZone built this way has no daylight saving rules, and the offset, below one
        // day, fits an int.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test-clock"));
    }

    private boolean showScheduled(int bodies) {
        ArrayList<RemoteViews> contents = new ArrayList<>();
        for (int i = 0; i < bodies; i++) {
            contents.add(new RemoteViews(app.getPackageName(), android.R.layout.simple_list_item_1));
        }
        Intent source = new Intent();
        // The pending intent only needs to exist; a mutability flag such as FLAG_IMMUTABLE is
        // required on recent SDKs like the 35 configured here.
        PendingIntent pending = PendingIntent.getActivity(app, 0, source, PendingIntent.FLAG_IMMUTABLE);
        NotificationRotator.showNotification(app, android.R.drawable.ic_dialog_info, contents, source, pending, 0L);
        // Duration.ZERO means the main looper has nothing queued, so any other value counts as
        // scheduled.
        return !Duration.ZERO.equals(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void windowsAreMorning0600To1159AndAfternoon1205To2359() {
        int[][] morning = {{6, 0}, {9, 30}, {11, 59}};
        int[][] afternoon = {{12, 5}, {18, 0}, {23, 59}};
        // 12:00 to 12:04 belong to neither window, as do the hours before 6.
        int[][] neither = {{0, 0}, {5, 59}, {12, 0}, {12, 4}};
        for (int[] t : morning) {
            at(t[0], t[1]);
            assertTrue(NotificationRotator.INSTANCE.isMorningWindow() && !NotificationRotator.INSTANCE.isAfternoonWindow());
        }
        for (int[] t : afternoon) {
            at(t[0], t[1]);
            assertTrue(!NotificationRotator.INSTANCE.isMorningWindow() && NotificationRotator.INSTANCE.isAfternoonWindow());
        }
        for (int[] t : neither) {
            at(t[0], t[1]);
            assertTrue(!NotificationRotator.INSTANCE.isMorningWindow() && !NotificationRotator.INSTANCE.isAfternoonWindow());
        }
    }

    @Test
    public void outsideTheWindowsNoBodyOfSeveralIsPicked() {
        at(3, 0);
        // At 03:00 nothing is queued even with two bodies to choose from.
        assertFalse(showScheduled(2));
    }

    @Test
    public void aSingleBodyIsPickedAndItsTaskRunsASecondLaterButHoldsItBackForAGuest() {
        at(7, 0);
        assertTrue(showScheduled(1));
        // One second later the task has run and the looper is idle, yet nothing was posted, since
        // no user id or token is stored in this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void taskPostsNothingWhileNotificationsAreOffSuppressedOrTheWallpaperPreviewShows() {
        // A stored user id and token keep the guest case above from applying, so only the three
        // conditions below can stop the post.
        Prefs.sp().edit().putString(UserSession.KEY_USER_ID, "u1").putString(UserSession.KEY_TOKEN, "t1").apply();
        RemoteViews body = new RemoteViews(app.getPackageName(), android.R.layout.simple_list_item_1);
        NotificationTask task = new NotificationTask(app, body, android.R.drawable.ic_dialog_info, null);

        // Each run covers one condition alone, the previous one undone first.
        shadowOf(manager).setNotificationsEnabled(false);
        task.run();
        shadowOf(manager).setNotificationsEnabled(true);
        AppFlags.suppressed = true;
        task.run();
        AppFlags.suppressed = false;
        NotificationRotator.setWallpaperPreview(true);
        task.run();
        // None of the three runs posted anything.
        assertEquals(0, shadowOf(manager).size());
    }
}
