// Stand-in for the ad SDK's web page activity (com.xiang.yun adcore, not served; its member names are
// the SDK's obfuscated ones): shows the intent's "url" in a BaseWebViewFragment. oOOooOOo keeps the
// page's file-chooser callback, OO0OOO0 opens the system file picker and gives the picked file to it.
package com.xiang.yun.major.adcore.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class XYWebActivity extends AppCompatActivity {
    public static final String KEY_URL = "url";
    static final int REQUEST_FILE = 1;

    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(root.getId(), BaseWebViewFragment.newInstance(getIntent().getStringExtra(KEY_URL)))
                    .commitNow();
        }
    }

    /** Keeps the page's file-chooser callback; one still waiting gets no file. */
    public void oOOooOOo(ValueCallback<Uri[]> callback) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = callback;
    }

    /** Opens the system file picker for the kept callback. */
    public void OO0OOO0() {
        if (fileCallback == null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        try {
            startActivityForResult(pick, REQUEST_FILE);
        } catch (ActivityNotFoundException e) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILE || fileCallback == null) {
            return;
        }
        Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
        fileCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
        fileCallback = null;
    }
}
