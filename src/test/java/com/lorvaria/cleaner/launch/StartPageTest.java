/*
 * Robolectric tests of the launch flow around CleanerADStartActivity: launcher routing, the two
 * config requests at start, the privacy agreement, the live-wallpaper request when start-up ends,
 * exit routing by intent extras, and a jump delayed while a session is pending. Each test gets a
 * fresh MockWebServer whose URL goes into the api.base.url system property, so the network code
 * under test reaches it. tearDown shuts the server and resets the property. startPage builds the
 * page with optional extras, and lastStarted drains the application's queue of started intents
 * down to the newest one.
 */
package com.lorvaria.cleaner.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.lorvaria.cleaner.launch.vip.VipTicketLaunchActivity;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.velratix.agreement.dialog.AgreementDialog;
import com.velratix.agreement.dialog.CheckShowBusinessPrivacyUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.AppHost;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.SpUtils;
import unnamed.WidgetConfigKt;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        AppHost.installSignature(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.setProperty("api.base.url", "http://127.0.0.1:9/"); // closed loopback port, as in the pom
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ActivityController<CleanerADStartActivity> startPage(Intent extras) {
        Intent intent = new Intent(app, CleanerADStartActivity.class);
        // Null extras start the page with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup runs create, start, postCreate, resume and visible, so every check sees a resumed
        // page.
        return Robolectric.buildActivity(CleanerADStartActivity.class, intent).setup();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherStartsTheStartPageOrTheVipTicketPage() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        // Opening from the launcher marks the app as launched, starts the start page and finishes
        // LaunchActivity.
        assertTrue(unnamed.LaunchState.instance.isLaunched());
        assertEquals(CleanerADStartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // With the VIP ticket flag on, the launcher goes to VipTicketLaunchActivity instead. The
        // start page then shows fb_start_up_view.
        SpUtils.putBoolean("KEY_VIP_TICKET_ENABLED", true);
        Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        assertEquals(VipTicketLaunchActivity.class.getName(), nextStarted().getComponent().getClassName());
        CleanerADStartActivity vipPage = startPage(null).get();
        assertEquals(View.VISIBLE, vipPage.findViewById(com.raldatix.gtscultiva.R.id.fb_start_up_view).getVisibility());
        // One second of looper time lets the delayed live-wallpaper request fire.
        idle(1_000);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(vipPage).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void startPageSendsTheConfigRequestsAndStoresTheirAnswers() throws Exception {
        // Clearing the stored config first makes the wait loop below depend on the fresh answer.
        CommonSettingConfig.getInstance().setCommonConfig("");
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests are told apart by path: getUserGroup gets a group answer, and every
                // other request gets the config list.
                return new MockResponse().setBody(request.getPath().endsWith("getUserGroup")
                        ? "{\"code\":200,\"data\":{\"group\":\"B\"}}"
                        : "{\"code\":200,\"data\":{\"configList\":\"[1,2]\"}}");
            }
        });
        CleanerADStartActivity page = startPage(null).get();
        assertEquals(View.VISIBLE, page.findViewById(com.raldatix.gtscultiva.R.id.start_up_view).getVisibility());
        // Without the signing key in the allowed list, no agreement blocks the flow, so this start
        // is counted at once.
        assertEquals(1, SpUtils.getInt("THE_APP_START_TIMES", 0));

        java.util.Map<String, RecordedRequest> requests = new java.util.HashMap<>();
        // The two requests may arrive in either order, so they are keyed by path; each take waits
        // up to 5 s.
        for (int i = 0; i < 2; i++) {
            RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
            requests.put(r.getPath(), r);
        }
        RecordedRequest common = requests.get("/tool-appbase-service/api/commonAppConfig/getAppCommonConfig");
        // The config request's JSON body must carry the expected code field.
        assertEquals(10001, new JSONObject(common.getBody().readUtf8()).getInt("code"));
        assertTrue(requests.containsKey("/tool-ad-service/api/userGroup/getUserGroup"));
        // The answers are stored off the main thread. The loop polls up to 250 times, sleeping 20
        // ms and idling the looper 10 ms each time, which is about 5 s of wall time, until both
        // stored values are non-empty.
        for (int i = 0; i < 250 && (CommonSettingConfig.getInstance().getUserGroup().isEmpty()
                || CommonSettingConfig.getInstance().getCommonConfig().isEmpty()); i++) {
            Thread.sleep(20);
            idle(10);
        }
        // configList was sent as the string "[1,2]", so it is read back as a string, not as an
        // array.
        assertEquals("[1,2]", new JSONObject(CommonSettingConfig.getInstance().getCommonConfig()).getString("configList"));
        assertEquals("B", new JSONObject(CommonSettingConfig.getInstance().getUserGroup()).getString("group"));
    }

    @Test
    public void privacyAgreementGatesTheFlowOnAnAllowedSigningKey() {
        @SuppressWarnings("unchecked")
        List<String> allowed = (List<String>) CheckShowBusinessPrivacyUtil.signMd5sLazy.getValue();
        allowed.add(CheckShowBusinessPrivacyUtil.getSignMd5());
        try {
            CleanerADStartActivity page = startPage(null).get();
            AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(1, dialog.showType);
            // Before the user agrees, the start is not counted (0); agreeing counts it (1) and
            // makes the agreement no longer needed.
            assertEquals(0, SpUtils.getInt("THE_APP_START_TIMES", 0));
            clickButton(dialog, app.getString(com.lorvaria.cleaner.cleanupexpert.R.string.agreement_agree));
            assertEquals(1, SpUtils.getInt("THE_APP_START_TIMES", 0));
            assertFalse(CheckShowBusinessPrivacyUtil.needShow());

            // Clearing the stored agreement makes the next page ask again. Disagreeing there
            // finishes only that page, not the earlier one.
            SpUtils.putBoolean(unnamed.StartupFlow.KEY_PRIVACY_AGREED, false);
            CleanerADStartActivity second = startPage(null).get();
            clickButton((AgreementDialog) ShadowDialog.getLatestDialog(),
                    app.getString(com.lorvaria.cleaner.cleanupexpert.R.string.agreement_disagree));
            assertTrue(second.isFinishing());
            assertFalse(page.isFinishing());
        } finally {
            // This removes the last entry, which is the digest added above.
            allowed.remove(allowed.size() - 1);
        }
    }

    private static void clickButton(AgreementDialog dialog, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches contained text case-insensitively, so the loop below clicks
        // only Buttons whose text equals text exactly. If none matches, nothing is clicked.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
                view.performClick();
            }
        }
    }

    @Test
    public void finishAsksForTheWallpaperTwiceThenGoesHome() {
        CleanerADStartActivity page = startPage(null).get();
        // The first finish asks for the wallpaper with request code 1001, and raises both the
        // request count and the wallpaper count to 1.
        page.onStartupFinish();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, asked.intent.getAction());
        assertEquals(1001, asked.requestCode);
        assertEquals(1L, WidgetConfigKt.getWallpaperRequestCount());
        assertEquals(1L, WidgetConfigKt.getWallpaperNum());

        // With two requests already recorded, the next finish skips the wallpaper and goes to
        // HomeActivity.
        WidgetConfigKt.setWallpaperRequestCount(2L);
        CleanerADStartActivity again = startPage(null).get();
        // Starts made during setup are cleared, so nextStarted returns the start caused by
        // onStartupFinish.
        shadowOf(app).clearNextStartedActivities();
        again.onStartupFinish();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void honorWithoutLiveWallpaperExits() {
        // With this brand set, finishing start-up goes home without asking for the wallpaper, so
        // the request count stays 0.
        org.robolectric.shadows.ShadowBuild.setBrand("HONOR");
        CleanerADStartActivity page = startPage(null).get();
        shadowOf(app).clearNextStartedActivities();
        page.onStartupFinish();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0L, WidgetConfigKt.getWallpaperRequestCount());
    }

    @Test
    public void exitRoutesByTheExtras() {
        // A push targeting WiFI goes to HomeActivity and passes the target on.
        Intent wifi = new Intent().putExtra("CLICK_TYPE", "push").putExtra("CLICK_TARGET", "WiFI");
        startPage(wifi).get().exit();
        Intent home = lastStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("WiFI", home.getStringExtra("CLICK_TARGET"));

        Intent undetermined = new Intent().putExtra("CLICK_TYPE", "push").putExtra("CLICK_TARGET", "UNDETERMINED");
        startPage(undetermined).get().exit();
        assertEquals(HomeActivity.class.getName(), lastStarted().getComponent().getClassName());

        // BOOT starts nothing, yet the page still finishes.
        Intent boost = new Intent().putExtra("CLICK_TYPE", "push").putExtra("CLICK_TARGET", "BOOT");
        CleanerADStartActivity lost = startPage(boost).get();
        lost.exit();
        assertNull(lastStarted());
        assertTrue(lost.isFinishing());

        // Without CLICK_TYPE, the home intent gets fromStartPage true, the from value as
        // fromHomeAction, and jumpData copied over.
        Intent plain = new Intent().putExtra("jumpData", "d1").putExtra("from", "widget");
        startPage(plain).get().exit();
        Intent toHome = lastStarted();
        assertTrue(toHome.getBooleanExtra("fromStartPage", false));
        assertEquals("widget", toHome.getStringExtra("fromHomeAction"));
        assertEquals("d1", toHome.getStringExtra("jumpData"));
    }

    @Test
    public void jumpWhileSessionPendingAndAppInBackgroundWaitsForResume() {
        app.getSharedPreferences("app_prefs", 0).edit().putString("session_state", "pending").commit();
        ActivityController<CleanerADStartActivity> controller = startPage(null);
        // Pausing puts the page in the background, so exit only sets pendingJump, and resume then
        // performs the jump to HomeActivity.
        controller.pause();
        shadowOf(app).clearNextStartedActivities();
        controller.get().exit();
        assertTrue(controller.get().pendingJump);
        assertNull(lastStarted());
        controller.resume();
        assertEquals(HomeActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void wallpaperReturnFlagsTwentySecondsAndExits() {
        CleanerADStartActivity page = startPage(null).get();
        shadowOf(app).clearNextStartedActivities();
        // Returning from the wallpaper request, even cancelled, raises isReturningFromWallpaper
        // and goes home. The flag is still set at 19 s and cleared by 20 s.
        page.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertTrue(BaseApplication.isReturningFromWallpaper);
        assertEquals(HomeActivity.class.getName(), lastStarted().getComponent().getClassName());
        idle(19_000);
        assertTrue(BaseApplication.isReturningFromWallpaper);
        idle(1_000);
        assertFalse(BaseApplication.isReturningFromWallpaper);
    }

    private Intent lastStarted() {
        Intent last = null;
        // getNextStartedActivity removes each intent it returns, so this loop drains the queue and
        // returns the newest intent, or null when the queue is empty.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            last = i;
        }
        return last;
    }
}
