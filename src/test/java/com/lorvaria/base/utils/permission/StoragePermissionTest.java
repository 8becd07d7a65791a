/*
 * Robolectric tests of RequestPermissionUtil's storage flows. They cover the read-storage request
 * that passes through PermissionGuideActivity, its 24-hour hold after a refusal once a session is
 * stored, and the all-files-access settings page opened at most once a day. results collects every
 * callback value in order. request() idles the main looper, so the flow has reached its dialog or
 * page before the test looks. Time limits are tested by writing timestamps into Prefs under the
 * permission or action name.
 */
package com.lorvaria.base.utils.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionDialog;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    private static final String READ = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final long DAY = 86_400_000L;
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    private final List<Boolean> results = new ArrayList<>();
    {
        // The instance initializer runs after the field initializers above it, so activity already
        // exists when CommonApp receives its application.
        com.lorvaria.base.CommonApp.init(activity.getApplication());
    }

    private void request() {
        RequestPermissionUtil.INSTANCE.requestStoragePermission(activity, ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerGuide(boolean grant) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), started.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(PermissionGuideActivity.class, started).setup().get();
        // The permissions the guide actually asked for are read back, so granting and answering
        // use exactly that list.
        String[] asked = shadowOf(guide).getLastRequestedPermission().requestedPermissions;
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        int code = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        guide.onRequestPermissionsResult(1, asked, new int[]{code, code});
        // The guide page must finish whether the permissions were granted or denied.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guestGoesThroughTheGuidePageThenIsGrantedAtOnce() {
        request();
        answerGuide(true);
        // The start queue is cleared so the check below can prove the second request starts
        // nothing.
        shadowOf(activity).clearNextStartedActivities();
        request();
        // The permission is now granted, so the second request answers true at once without the
        // guide.
        assertEquals(List.of(true, true), results);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusalAfterTheDialogHoldsForTwentyFourHours() {
        // A stored user id and token make PermissionDialog appear before the guide, unlike the
        // guest path.
        activity.getSharedPreferences("app_prefs", 0).edit()
                .putString("session_user_id", "u1").putString("session_token", "t1").commit();
        request();
        ((PermissionDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        answerGuide(false);
        // A refusal records the request time as now.
        assertTrue(System.currentTimeMillis() - RequestPermissionUtil.INSTANCE.getLastRequestTime(READ) < 60_000);
        int shown = ShadowDialog.getShownDialogs().size();
        // During the hold, requests add no dialog: once straight after the refusal, and once with
        // the stored time 23 h 59 min in the past.
        request();
        Prefs.encode(READ, System.currentTimeMillis() - DAY + 60_000);
        request();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Moving the stored time to 24 h 1 min ago ends the hold, and the dialog shows again.
        Prefs.encode(READ, System.currentTimeMillis() - DAY - 60_000);
        request();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ((PermissionDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        // All four requests report false: the refusal, the two held requests and the cancel.
        assertEquals(List.of(false, false, false, false), results);
    }

    @Test
    public void allFilesAccessOpensTheSettingsAtMostOncePerDay() {
        // A mounted external dir plus MODE_IGNORED for manage_external_storage makes all-files
        // access read as not granted.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        String key = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION;
        // There are three rounds. The first opens the settings page. The second, within a day,
        // opens nothing and reports false. The third, with the stored time moved back past a day,
        // opens the page again.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                Prefs.encode(key, System.currentTimeMillis() - DAY - 60_000);
            }
            RequestPermissionUtil.INSTANCE.requestStorageManager(activity, 7, ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
            ((PermissionDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
            if (i == 1) {
                assertNull(opened);
                // The round that opened settings has not called back, so the held round's false is
                // the only entry.
                assertEquals(List.of(false), results);
                continue;
            }
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, opened.intent.getAction());
            assertEquals("package:" + activity.getPackageName(), opened.intent.getDataString());
            // The started request code is not the 7 the caller passed in.
            assertEquals(951753852, opened.requestCode);
            assertTrue(System.currentTimeMillis() - RequestPermissionUtil.INSTANCE.getLastRequestTime(key) < 60_000);
        }
    }
}
