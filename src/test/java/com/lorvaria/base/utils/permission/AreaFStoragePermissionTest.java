package com.lorvaria.base.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class AreaFStoragePermissionTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppCompatActivity activity;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        com.lorvaria.base.CommonApp.init(activity.getApplication());
    }

    private void logIn() {
        activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putString("session_user_id", "u1").putString("session_token", "t1").commit();
    }

    private void request() {
        RequestPermissionUtil.INSTANCE.requestStoragePermission(activity, ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the guide page the activity started, answering its request with the given grant. */
    private void answerGuide(boolean grant) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), started.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(PermissionGuideActivity.class, started).setup().get();
        String[] asked = shadowOf(guide).getLastRequestedPermission().requestedPermissions;
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        int code = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        guide.onRequestPermissionsResult(1, asked, new int[]{code, code});
        assertTrue(guide.isFinishing());
    }

    @Test
    public void grantedAtOnceAndGuestGoesThroughTheGuidePage() {
        request();
        answerGuide(true);
        shadowOf(activity).clearNextStartedActivities();
        request();
        assertEquals(List.of(true, true), results);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusalAfterTheDialogHoldsForTwentyFourHours() {
        logIn();
        request();
        ((PermissionDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        answerGuide(false);
        assertEquals(List.of(false), results);
        long refused = RequestPermissionUtil.INSTANCE.getLastRequestTime(READ);
        assertTrue(System.currentTimeMillis() - refused < 60_000);

        int shown = ShadowDialog.getShownDialogs().size();
        request();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(List.of(false, false), results);

        unnamed.Prefs.encode(READ, System.currentTimeMillis() - DAY + 60_000);
        request();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        unnamed.Prefs.encode(READ, System.currentTimeMillis() - DAY - 60_000);
        request();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ((PermissionDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        assertEquals(List.of(false, false, false, false), results);
    }

    @Test
    public void allFilesAccessOpensTheSettingsAtMostOncePerDay() {
        ShadowActivity shadow = shadowOf(activity);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(activity.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                activity.getApplicationInfo().uid, activity.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        String key = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION;
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                unnamed.Prefs.encode(key, System.currentTimeMillis() - DAY - 60_000);
            }
            RequestPermissionUtil.INSTANCE.requestStorageManager(activity, 7, ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
            PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
            dialog.confirmButton.performClick();
            ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
            if (i == 1) {
                assertNull(opened);
                assertEquals(List.of(false), results);
                continue;
            }
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, opened.intent.getAction());
            assertEquals("package:" + activity.getPackageName(), opened.intent.getDataString());
            assertEquals(951753852, opened.requestCode);
            assertTrue(System.currentTimeMillis() - RequestPermissionUtil.INSTANCE.getLastRequestTime(key) < 60_000);
        }
    }
}
