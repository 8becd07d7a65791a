/*
 * Tests the widget wake path. launch counts pin prompts in a widget config counter, keeps the
 * page's intent in WidgetWakePageService.wakeIntent and starts the service. When the service is
 * created it shows a foreground notification with its own layout on a high-importance channel. It
 * then asks to pin the given widget, starts the stored page and stops itself three seconds later.
 */
package com.lorvaria.cleaner.widget.widgetprovider.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import unnamed.LogUtil;
import unnamed.WidgetConfigKt;

@RunWith(RobolectricTestRunner.class)
public class WidgetWakePageServiceTest {
    /**
     * An empty provider whose ComponentName serves as the widget to pin and the key for
     * getAppWidgetIds.
     */
    public static class Widget extends AppWidgetProvider {
    }

    @Test
    public void launchCountsPromptsUpToTenAndStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // The counter starts at 10: the first launch raises it to 11 and the second leaves it at
        // 11, so it rises only while it is at most 10.
        WidgetConfigKt.setDeskTopWidgetShowNum(10);
        WidgetWakePageService.launch(app, "com.example.Page", Widget.class);
        assertEquals(11, WidgetConfigKt.getDeskTopWidgetShowNum());
        WidgetWakePageService.launch(app, "com.example.Page", Widget.class);
        assertEquals(11, WidgetConfigKt.getDeskTopWidgetShowNum());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WidgetWakePageService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.Page", WidgetWakePageService.wakeIntent.getComponent().getClassName());
    }

    @Test
    public void serviceShowsItsNotificationPinsTheWidgetAndEndsAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling first keeps work posted during app startup out of the three-second window
        // measured below.
        shadowOf(Looper.getMainLooper()).idle();
        // Pinning is reported as supported, so the service's pin request succeeds and the widget
        // gets an id.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        WidgetWakePageService.launch(app, "com.example.Page", Widget.class);
        // the notification service's name is hidden (as other services' are): while the service starts, the
        // device answers it with the notification manager
        ShadowContextImpl device = Shadow.extract(app.getBaseContext());
        device.setSystemService(LogUtil.decode(""), app.getSystemService(NotificationManager.class));
        WidgetWakePageService service = Robolectric.buildService(WidgetWakePageService.class).create().get();
        // Removed once creation is done, so the lookup override lasts only while the service
        // starts.
        device.removeSystemService(LogUtil.decode(""));
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(com.lorvaria.cleaner.R.layout.layout_notification_widget_wake_page, shown.contentView.getLayoutId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, app.getSystemService(NotificationManager.class)
                .getNotificationChannel(WidgetWakePageService.channelId).getImportance());
        // Exactly one id means a single pin request went through for this provider.
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, Widget.class)).length);
        assertEquals("com.example.Page", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After 2900 ms the service is still running; another 200 ms passes 3000 ms, when it stops
        // itself and leaves the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
