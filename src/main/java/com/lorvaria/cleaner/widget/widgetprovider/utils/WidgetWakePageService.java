package com.lorvaria.cleaner.widget.widgetprovider.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.RomUtils;
import com.lorvaria.cleaner.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Random;

import unnamed.AnalyticsHelper;
import unnamed.DateUtils;
import unnamed.LogUtil;
import unnamed.WakePageTask;
import unnamed.WidgetConfigKt;

public class WidgetWakePageService extends Service {
    public static Intent wakeIntent = null;
    public static final String extraKey = LogUtil.decode("");
    public static String channelId = LogUtil.decode("");
    public static Class<?> pageClass = null;

    public static void launch(Application context, String clsName, Class<?> page) {
        wakeIntent = new Intent();
        wakeIntent.setComponent(new ComponentName(context, clsName));
        wakeIntent.putExtra(LogUtil.decode(""), extraKey);
        wakeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        wakeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        pageClass = page;

        if (WidgetConfigKt.getDeskTopWidgetShowNum() <= 10) {
            WidgetConfigKt.setDeskTopWidgetShowNum(WidgetConfigKt.getDeskTopWidgetShowNum() + 1);
            AnalyticsHelper.track(
                    LogUtil.decode(""),
                    LogUtil.decode(""),
                    LogUtil.decode(""),
                    LogUtil.decode(""),
                    LogUtil.decode("")
            );
        }
        for (int i = 0; i < 10; i++) {}

        try {
            if (RomUtils.isVivo()) {
                DateUtils.openPage(context, pageClass.getName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, WidgetWakePageService.class));
            } else {
                context.startService(new Intent(context, WidgetWakePageService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.decode("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification(this);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    if (wakeIntent != null) {
                        wakeIntent.putExtra(extraKey, extraKey);
                        wakeIntent.putExtra(LogUtil.decode(""), LogUtil.decode(""));
                        PushAutoTrackHelper.hookIntentGetActivity(this, 0, wakeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        PendingIntent callbackIntent = PendingIntent.getActivity(this, 0, wakeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        PushAutoTrackHelper.hookPendingIntentGetActivity(callbackIntent, this, 0, wakeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
                        ComponentName thisWidget = new ComponentName(this, pageClass);
                        widgetManager.requestPinAppWidget(thisWidget, null, callbackIntent);
                    } else {
                        LogUtil.decode("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.decode("");
                }

                new Handler().postDelayed(new WakePageTask(this), 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void showForegroundNotification(Service context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(LogUtil.decode(""));
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationChannel.enableLights(false);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setSound(null, null);
                    notificationChannel.setBypassDnd(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            RemoteViews rv = new RemoteViews(context.getApplication().getPackageName(), R.layout.layout_notification_widget_wake_page);
            context.startForeground(new Random().nextInt(10000) + 1, new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.color.transparent)
                    .setContent(rv)
                    .build());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        showForegroundNotification(this);
        int result = super.onStartCommand(intent, flags, startId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

}
