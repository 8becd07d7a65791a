/*
 * Runnable that closes a stored notification-check activity when run, unless it is already
 * finishing or destroyed.
 */
package unnamed;

import com.elravo.pushactivity.NotificationCheckActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCheckFinishTask implements Runnable {
    public final NotificationCheckActivity activity;

    public NotificationCheckFinishTask(NotificationCheckActivity notificationCheckActivity) {
        this.activity = notificationCheckActivity;
    }

    @Override
    public final void run() {
        NotificationCheckActivity notificationCheckActivity = this.activity;
        // Throws a null-pointer exception if the task was built with a null activity.
        Intrinsics.checkNotNullParameter(notificationCheckActivity, LogUtil.log(""));
        // Both states are checked so finish() is called only on an activity that is still live.
        if (!notificationCheckActivity.isDestroyed() && !notificationCheckActivity.isFinishing()) {
            LogUtil.log("");
            LogUtil.log("");
            notificationCheckActivity.finish();
        }
        for (int i = 0; i < 10; i++) {}
    }
}
