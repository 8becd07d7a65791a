package com.lorvaria.cleaner.widget.wallpaper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ConfigStore;
import unnamed.LogUtil;
import unnamed.OptimizationCallback;
import unnamed.PermissionHelper;
import unnamed.PrefsUtils;

@Route(path = "/boost/OptimizationEngineActivity")
public class OptimizationEngineActivity extends AppCompatActivity {

    @Autowired
    public String launchSource = LogUtil.decode("");

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            if (PrefsUtils.isPermissionGranted(OptimizationEngineActivity.this)) {
                ConfigStore.put(LogUtil.decode(""), PrefsUtils.grantedValue);
            }
        }
        finish();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        PermissionHelper.Callback callback = new OptimizationCallback(this);
        final int[] tryTimes = {1};
        PermissionHelper.check(this, isEnable -> PermissionHelper.onCheckResult(callback, OptimizationEngineActivity.this, tryTimes, isEnable),
                tryTimes);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
