/*
 * Runnable that posts one custom-layout notification once every gate in a chain passes. The gates
 * require a signed-in non-guest user with a token, notifications enabled, no suppression flag, no
 * wallpaper preview, the screen on and the keyguard unlocked. The time must fall in a morning or
 * afternoon window whose stored flag is unset and whose show count stays at three or below. A
 * failed gate only logs. On success the task picks a channel and stores it in
 * NotificationRotator.postChannelId, posts notification 40 with a tag in its extras, and hands the
 * tag to a delayed check on the main thread. Counters and flags live as static state in
 * NotificationRotator.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.RomUtils;
import com.elravo.flownotify.NewFlowNotification$handleShow$1$1;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 发送通知
 */
public final class NotificationTask implements Runnable {
    public final Application application;
    /**
     * Launched when the user taps the notification.
     */
    public final PendingIntent contentIntent;
    public final int iconResId;
    /**
     * Custom layout used as the notification's content view.
     */
    public final RemoteViews remoteViews;

    @Override
    public final void run() {
        NullChecks.checkParameterNotNull(application, LogUtil.log(""));
        NullChecks.checkParameterNotNull(remoteViews, LogUtil.log(""));
        // Guests and users without a token fall through to the final else, which only logs.
        if (!UserSession.isGuest() && !TextUtils.isEmpty(UserSession.getToken())) {
            if (!NotificationUtils.areNotificationsEnabled()) {
                LogUtil.log("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else if (AppFlags.suppressed) {
                LogUtil.log("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            } else if (NotificationRotator.wallpaperPreview) {
                LogUtil.log("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                NotificationRotator rotator = NotificationRotator.INSTANCE;
                if (!rotator.isScreenOn(application)) {
                    LogUtil.log("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                } else if (rotator.isKeyguardLocked(application)) {
                    LogUtil.log("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                } else {
                    boolean skip;
                    // In the morning window the stored morning flag decides, defaulting to false;
                    // in the afternoon the afternoon flag decides; outside both windows skip is
                    // true and nothing is posted.
                    if (rotator.isMorningWindow()) {
                        skip = PageCounter.getBoolean(NotificationRotator.morningFlagKey, false);
                        for (int i = 0; i < 10; i++) {
                        }
                    } else {
                        skip = rotator.isAfternoonWindow() ? NotificationRotator.getAfternoonFlag() : true;
                    }
                    String brand = Build.BRAND;
                    if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (skip) {
                        LogUtil.log("");
                        if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    } else {
                        // 每个时段最多展示 3 次
                        boolean overLimit;
                        // The count is raised before it is compared, so the first three passes in
                        // a window see 1, 2 and 3 and post, and the fourth sees 4 and stops; the
                        // window is checked again here, and being outside both windows counts as
                        // over the limit.
                        if (rotator.isMorningWindow()) {
                            NotificationRotator.setMorningCount(NotificationRotator.getMorningCount() + 1);
                            overLimit = NotificationRotator.getMorningCount() > 3;
                        } else if (!rotator.isAfternoonWindow()) {
                            overLimit = true;
                        } else {
                            NotificationRotator.setAfternoonCount(NotificationRotator.getAfternoonCount() + 1);
                            overLimit = NotificationRotator.getAfternoonCount() > 3;
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (overLimit) {
                            LogUtil.log("");
                            if (brand.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        } else {
                            // Channel handling needs API 26 or later; on older devices
                            // postChannelId is not written here and keeps its earlier value.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationManagerCompat managerCompat = NotificationManagerCompat.from(application);
                                NullChecks.checkValueNotNull(managerCompat, LogUtil.log(""));
                                String channelId = NotificationRotator.channelId;
                                // Creates the app's channels the first time the default channel is
                                // missing.
                                if (managerCompat.getNotificationChannel(channelId) == null) {
                                    rotator.createNotificationChannels(managerCompat);
                                }
                                if (RomUtils.isVivo()) {
                                    // 默认渠道被关闭时改用第一个仍可用的渠道
                                    NotificationChannel notificationChannel = managerCompat.getNotificationChannel(channelId);
                                    if (notificationChannel == null || notificationChannel.getImportance() <= NotificationManager.IMPORTANCE_NONE) {
                                        // Walks the channels in the order the manager returns them
                                        // and takes the first one above IMPORTANCE_NONE; when none
                                        // qualifies, channelId stays the default id.
                                        Iterator<NotificationChannel> iterator = managerCompat.getNotificationChannels().iterator();
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                                    System.out.println("code to eat roast chicken");
                                                }
                                                break;
                                            }
                                            NotificationChannel channel = iterator.next();
                                            if (channel.getImportance() > NotificationManager.IMPORTANCE_NONE) {
                                                channelId = channel.getId();
                                                NullChecks.checkValueNotNull(channelId, LogUtil.log(""));
                                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                                    System.out.println("code to eat roast chicken");
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < 10; i++) {
                                        }
                                    }
                                } else {
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                }
                                // Stored statically because the builder below reads the channel
                                // from NotificationRotator rather than from the local variable.
                                NotificationRotator.postChannelId = channelId;
                            }
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            // This tag goes into the extras under tagExtraKey so the delayed check
                            // can match this exact notification.
                            String notificationTag = LogUtil.log("");
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(application, NotificationRotator.postChannelId)
                                    .setSmallIcon(iconResId).setPriority(NotificationCompat.PRIORITY_HIGH).setTicker("").setContentTitle("")
                                    .setAutoCancel(true)
                                    .setVibrate(new long[]{})
                                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI, 0);
                            Bundle extras = new Bundle();
                            extras.putString(NotificationRotator.tagExtraKey, notificationTag);
                            NotificationCompat.Builder contentBuilder = builder.setExtras(extras).setGroup(NotificationRotator.groupId)
                                    .setShowWhen(false).setContentIntent(contentIntent);
                            // API 26 and later take the layout through setCustomContentView; older
                            // versions take it through setContent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                contentBuilder.setCustomContentView(remoteViews);
                            } else {
                                contentBuilder.setContent(remoteViews);
                            }
                            // Xiaomi devices get the notification without the group-summary flag;
                            // all others mark it as the summary of groupId.
                            if (!RomUtils.isXiaomi()) {
                                contentBuilder.setGroupSummary(true);
                            }
                            LogUtil.log("");
                            NotificationRotator.trackWithProps(LogUtil.log(""),
                                    LogUtil.log(""),
                                    LogUtil.log(""),
                                    LogUtil.log(""),
                                    LogUtil.log(""));
                            for (int i = 0; i < 10; i++) {
                            }
                            // The fixed id 40 means each post replaces the previous notification
                            // from this task instead of stacking.
                            NotificationManagerCompat.from(application).notify(40, contentBuilder.build());
                            Function0<Unit> onDone = NewFlowNotification$handleShow$1$1.INSTANCE;
                            Objects.requireNonNull(rotator);
                            NotificationManager notificationManager = (NotificationManager) application.getSystemService(LogUtil.log(""));
                            // After 500 ms on the main looper, whatever thread ran this task, the
                            // tag and onDone are passed to runIfNotificationActive along with the
                            // notification manager.
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(() -> NotificationRotator.runIfNotificationActive(notificationManager, NotificationRotator.tagExtraKey, notificationTag, onDone), 500L);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    }
                }
            }
        } else {
            LogUtil.log("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    public NotificationTask(Application application, RemoteViews remoteViews, int iconResId, PendingIntent pendingIntent) {
        this.application = application;
        this.remoteViews = remoteViews;
        this.iconResId = iconResId;
        this.contentIntent = pendingIntent;
    }
}
