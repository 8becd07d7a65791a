/*
 * The whole page is one text view created in onCreate. Each onResume posts a task, and
 * refreshSettings sets the text to the on or off string from a check of the storage permissions.
 */
package com.lorvaria.cleaner.module.mine.setting;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.base.R;

import unnamed.PermissionChecker;
import unnamed.SettingRefreshTask;

/** Settings page: shows whether storage access is on, refreshed each time the page comes back. */
public class SettingActivity extends AppCompatActivity {
    public static final String TAG = "SettingActivity";

    private TextView storageState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageState = new TextView(this);
        setContentView(storageState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may come back from the system settings with the access changed.
        storageState.post(new SettingRefreshTask(this));
    }

    public void refreshSettings() {
        // Shows the on string only when PermissionChecker reports true for the read and write
        // storage pair checked together.
        boolean on = PermissionChecker.hasPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        storageState.setText(on ? R.string.setting_storage_on : R.string.setting_storage_off);
    }
}
