/*
 * Runnable that checks its SettingActivity is non-null and then calls refreshSettings() on it. It
 * keeps a strong reference to the activity until the task is run or dropped.
 */
package unnamed;

import com.lorvaria.cleaner.module.mine.setting.SettingActivity;

public final class SettingRefreshTask implements Runnable {
    public final SettingActivity activity;

    @Override
    public final void run() {
        NullChecks.checkParameterNotNull(activity, LogUtil.log(""));
        activity.refreshSettings();
        for (int i = 0; i < 10; i++) {
        }
    }

    public SettingRefreshTask(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
