/*
 * Runs as a task: it reads the tab config from the local tab module and stores it in the common
 * settings. A null or empty result leaves the stored setting untouched.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvaria.cleaner.home.vm.LocalTabUtil;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

/** Stores the bottom-tab config of the home page: the local tab module's tabs, when the build has them. */
public class BottomTabConfigTask implements Runnable {
    public BottomTabConfigTask(Activity activity) {
    }

    @Override
    public void run() {
        String tabs = LocalTabUtil.INSTANCE.loadLocalTab();
        if (!TextUtils.isEmpty(tabs)) {
            CommonSettingConfig.getInstance().setBottomTab(tabs);
        }
    }
}
