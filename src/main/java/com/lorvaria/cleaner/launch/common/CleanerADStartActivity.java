/*
 * Start screen activity shown at app launch. onCreate sets up the window, injects routed extras,
 * runs startup initializers, shows one of two startup views and starts startupCallback, whose
 * onExamineResult runs config requests and SDK setup depending on the examine state. When a
 * startup view reports completion through onStartupFinish, the activity either requests a
 * wallpaper with request code 1001, whose result in onActivityResult then calls exit(), or calls
 * exit() directly. exit() runs once, guarded by exiting, and routes by notification extras,
 * JUMP_TO, routeUri or path before jumpToHome, which may defer itself through pendingJump for
 * onResume to replay.
 */
package com.lorvaria.cleaner.launch.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.raldatix.gtscultiva.R;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.CleanerSpUtil;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.home.vm.HomeViewModel;
import com.lorvaria.cleaner.home.vm.LocalTabUtil;
import com.lorvaria.cleaner.launch.view.StartupView;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.velratix.agreement.dialog.AgreementDialog;
import com.velratix.agreement.dialog.CheckShowBusinessPrivacyUtil;

import unnamed.NotificationClickState;
import unnamed.TaskUtils;
import unnamed.UserSession;
import unnamed.StartupInitializer;
import unnamed.LaunchSource;
import unnamed.ConfigPreloader;
import unnamed.TextCompat;
import unnamed.StepTracker;
import unnamed.AdManager;
import unnamed.EventReporter;
import unnamed.MemoryInfoKt;
import unnamed.GuideTracker;
import unnamed.AppLaunchHelper;
import unnamed.ConfigErrorHandler;
import unnamed.LaunchTimer;
import unnamed.LogUtil;
import unnamed.GlobalConfigCallback;
import unnamed.WallpaperHelper;
import unnamed.StartupFlow;
import unnamed.StartupState;
import unnamed.BottomTabConfigTask;
import unnamed.CommonConfigCallback;
import unnamed.StorageInfo;
import unnamed.UserGroupCallback;
import unnamed.WallpaperSupport;
import unnamed.StringOps;
import unnamed.SizeFormatter;
import unnamed.StatsReporter;
import unnamed.ImageTypeParser;
import unnamed.WidgetConfigKt;
import unnamed.StartupFinishCallback;
import unnamed.ApiRequest;
import unnamed.PrivacyResultCallback;
import unnamed.StartPageState;
import unnamed.AnalyticsHelper;
import unnamed.JunkNotificationHelper;
import unnamed.MonitorPreloadTask;
import unnamed.LaunchFlags;
import unnamed.SpUtils;
import unnamed.EventHub;
import unnamed.ServiceInitializer;
import unnamed.ScreenLockManager;
import unnamed.AppConfigRepository;
import unnamed.SizeLevel;
import unnamed.AppContext2;
import unnamed.KeepAliveHelper;
import unnamed.ThirdPartySdk;
import unnamed.MonitorConfig;
import unnamed.GlobalConfigRepository;
import unnamed.CleanStatistics;

/**
 * APP在常规启动时入口页面
 */
@Route(path = "/app/CleanerADStartActivity")
public class CleanerADStartActivity extends AppCompatActivity implements StartupFinishCallback {
    public static boolean sLaunchFlag;


    /**
     * Set by the generated injector in onCreate; exit() navigates to it before going home, and it
     * takes priority over path.
     */
    @Autowired(name = "routeUri")
    public Uri routeUri = null;
    /**
     * Used by exit() only when routeUri is null.
     */
    @Autowired(name = "path")
    public String path = null;
    /**
     * Forwarded to HomeActivity as the fromHomeAction extra.
     */
    @Autowired(name = "from")
    public String from = null;
    /**
     * Autowired without a name, so the injector reads the extra under the key "jumpData";
     * forwarded to HomeActivity under the same key.
     */
    @Autowired
    public String jumpData = null;
    /**
     * 是否正在退出到首页的过程中
     */
    public boolean exiting;
    // 首次启动标识
    public boolean firstStart = true;
    public boolean firstResume = true;
    /**
     * Only one of startupView and vipStartupView is assigned in onCreate, depending on the ad
     * config, so code touching startupView must null-check it.
     */
    public StartupView startupView;

    /**
     * Created in onCreate before startupCallback.start, so onExamineResult can call loadData on
     * it.
     */
    public HomeViewModel homeViewModel;
    /**
     * Startup hooks started at the end of onCreate; onExamineResult branches on whether the app is
     * in examine mode.
     */
    public StartupFlow startupCallback = new StartupFlow() {
        @Override
        public void onExamineResult(boolean examining) {
            CleanStatistics.recordExamineState(CleanerADStartActivity.this, examining);
            CleanerADStartActivity activity = CleanerADStartActivity.this;
            // 记录启动次数，首次启动时记录时间
            SpUtils.putInt("THE_APP_START_TIMES", SpUtils.getInt("THE_APP_START_TIMES", 0) + 1);
            // The count is incremented before being read back, so it equals 1 only on the first
            // recorded launch: a fresh install reads 0, stores 1, then stamps the current time.
            if (SpUtils.getInt("THE_APP_START_TIMES", 0) == 1) {
                SpUtils.putLong("THE_APP_START_TIMES_2", System.currentTimeMillis());
            }
            LaunchTimer.mark("启动页到审核结果返回");
            LocalTabUtil.INSTANCE.hiddenX();
            // SDK setup, screen lock, config requests and wallpaper support run only when not in
            // examine mode and the user session is not pending.
            if (!examining && !UserSession.isPending()) {
                String state = UserSession.getState();
                Boolean pending = UserSession.isPending();
                try {
                    // Invokes a method on ThirdPartySdk.ENTRY_CLASS by reflection with the
                    // activity, session state and pending flag; any exception is caught and
                    // printed so the rest of startup still runs.
                    ReflectUtils.reflect(ThirdPartySdk.ENTRY_CLASS)
                            .method(LogUtil.format(""), activity, state, pending);
                    LogUtil.format("");
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.format("");
                }
                ScreenLockManager.init(activity.getApplication());
                ThirdPartySdk.init(activity);
                // startupView is null when the VIP startup view was chosen in onCreate.
                if (activity.startupView != null) activity.startupView.start();
                ServiceInitializer.init();
                // Requests the common app config with code 10001; the response goes to
                // CommonConfigCallback, and the user group request that follows goes to
                // UserGroupCallback.
                ApiRequest request = ImageTypeParser.createRequest(
                        ImageTypeParser.buildUrl("tool-appbase-service/api/commonAppConfig/getAppCommonConfig"));
                request.addParam("code", 10001);
                request.execute(new CommonConfigCallback());
                ImageTypeParser.createRequest(ImageTypeParser.buildUrl("tool-ad-service/api/userGroup/getUserGroup"))
                        .execute(new UserGroupCallback());
                StartPageState.INSTANCE.init(CommonApp.getInstance().getApplication());
                WallpaperSupport.init();
            }
            // Label sent with the ExamineMode event below.
            String examineState;
            if (examining) {
                examineState = "审核中";
            } else {
                // The config list is fetched only outside examine mode; onConfigListLoaded stores
                // its configList string.
                AppConfigRepository.getInstance().fetchConfig(CleanerADStartActivity::onConfigListLoaded,
                        ConfigErrorHandler.INSTANCE);

                examineState = "非审核";
            }

            // The global config is fetched in both modes.
            GlobalConfigRepository.getInstance().fetch(GlobalConfigCallback.INSTANCE);

            // In examine mode the screen lock load is reported as failed and the feature is
            // disabled.
            if (examining) {
                EventReporter.report("ScreenLockLoad", "activity_state", "初始化失败", "fail_reason", "审核状态中");
                ScreenLockManager.disable();
            }

            EventReporter.report("ExamineMode", "examine_state", examineState);

            // Home data loading and the bottom tab task run whatever the examine state.
            activity.homeViewModel.loadData();
            TaskUtils.runInBackground(new BottomTabConfigTask(activity));
            // Each size is reported as the first and second parts of SizeFormatter.formatSize's
            // pair concatenated into one string, for total storage and for the first value of the
            // memory info.
            StatsReporter.reportStorageInfo(
                    SizeFormatter.formatSize(StorageInfo.getStorageSize()).getFirst()
                            + SizeFormatter.formatSize(StorageInfo.getStorageSize()).getSecond(),
                    SizeFormatter.formatSize(MemoryInfoKt.getMemoryInfo().getFirst()).getFirst()
                            + SizeFormatter.formatSize(MemoryInfoKt.getMemoryInfo().getFirst()).getSecond());
            // Also reports the levels that SizeLevel derives from the same storage and memory
            // sizes.
            StatsReporter.reportStorageLevel(SizeLevel.ofStorage(SizeFormatter.toSizeValue(StorageInfo.getStorageSize())),
                    SizeLevel.ofMemory(SizeFormatter.toSizeValue(MemoryInfoKt.getMemoryInfo().getFirst())));
        }

        @Override
        public boolean needShowPrivacyDialog() {
            return CheckShowBusinessPrivacyUtil.needShow();
        }

        @Override
        public void showPrivacyDialog(final PrivacyResultCallback callback) {
            // When no dialog is needed here the callback is not invoked, so the caller gets no
            // result from this method.
            if (CheckShowBusinessPrivacyUtil.needShow()) {
                AgreementDialog dialog = new AgreementDialog(CleanerADStartActivity.this,
                        CheckShowBusinessPrivacyUtil.getShowType());
                // Agree maps to onResult(true) and disagree to onResult(false).
                dialog.listener = new AgreementDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        callback.onResult(true);
                    }

                    @Override
                    public void onDisagree() {
                        callback.onResult(false);
                    }
                };

                dialog.show();
            }
        }


        @Override
        public void loadAd() {
        }
    };

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    /**
     * 跳转首页被推迟时，在onResume中重新跳转
     */
    public boolean pendingJump = false;
    /**
     * Keeps the argument of a deferred jumpToHome so onResume can replay the same call.
     */
    public boolean pendingFromStartPage = false;
    public VipTicketStartupView vipStartupView;

    /**
     * Static so it can be passed as a method reference to fetchConfig; stores the response's
     * configList string through CleanStatistics.
     */
    public static void onConfigListLoaded(JSONObject jsonObject) {
        CleanStatistics.saveConfigList(jsonObject.getString("configList"));
    }

    @Override
    public void finish() {
        // pendingJump is cleared after finishing so a later onResume does not start HomeActivity
        // again.
        super.finish();
        pendingJump = false;
        StartPageState.INSTANCE.setShowing(false);
    }

    /**
     * 重要：启动页开始执行退出动作
     */
    public final void exit() {
        // Cleared before the guard, so even a repeated call marks the start page as not showing.
        StartPageState.INSTANCE.setShowing(false);
        LogUtils.d("appStartLog", "exit()");
        // exit() can be reached from both onActivityResult and onStartupFinish; the flag makes
        // only the first call route anywhere.
        if (exiting) {
            return;
        }
        exiting = true;
        LaunchTimer.mark("启动页到首页");
        StepTracker.track("开始新手流程", true);
        GuideTracker.track("新埋点——开始新手流程");
        WidgetConfigKt.setShowGuide(false);
        WidgetConfigKt.setColdStart(true);
        /*
         * 1.首先，来自于通知栏的统计优先级最高
         * */
        boolean isFromNotification = false;
        String clickTypeValue = getIntent().getStringExtra("CLICK_TYPE");
        String clickTarget = getIntent().getStringExtra("CLICK_TARGET");

        // Any non-empty CLICK_TYPE counts as a notification launch and ends exit() after the
        // switch; if CLICK_TARGET is empty or matches no case, no navigation is done here.
        if (!TextUtils.isEmpty(clickTypeValue)) {

            NotificationClickState.fromNotification = true;

            if (!TextUtils.isEmpty(clickTarget)) {
                switch (clickTarget) {
                    // Opens the JUMP_PATH route when present, otherwise the home route.
                    case "UNDETERMINED":
                        String bannerPath = getIntent().getStringExtra("JUMP_PATH");
                        if (TextUtils.isEmpty(bannerPath)) {
                            ARouter
                                    .getInstance()
                                    .build("/app/HomeActivity")
                                    .navigation(CleanerADStartActivity.this);
                        } else {
                            // This one path also sends an analytics event before navigating.
                            if (bannerPath.equals("/wx/WxCleanMiniActivity")) {
                                AnalyticsHelper.track("app_activity", "activity_name", "push推送", "activity_state", "");

                            }
                            ARouter
                                    .getInstance()
                                    .build(bannerPath)
                                    .navigation(CleanerADStartActivity.this);
                        }
                        finish();
                        break;
                    case "POWER_SAVING":
                        //省电
                        ARouter
                                .getInstance()
                                .build("/boost/PowerSaveActivity")
                                .navigation(CleanerADStartActivity.this);
                        finish();


                        break;
                    case "BOOT":
                        //加速
                        ARouter
                                .getInstance()
                                .build("/boost/BoostActivity")
                                .navigation(CleanerADStartActivity.this);
                        finish();
                        break;
                    // Forwards CLICK_TYPE and CLICK_TARGET to HomeActivity through an explicit
                    // intent instead of a route.
                    case "WiFI": {
                        Intent intent = new Intent(CleanerADStartActivity.this, HomeActivity.class);
                        intent.putExtra("CLICK_TYPE", clickTypeValue);
                        intent.putExtra("CLICK_TARGET", clickTarget);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case "CLEAN":
                        ARouter
                                .getInstance()
                                .build("/boost/JunkCleanActivity")
                                .navigation(CleanerADStartActivity.this);
                        finish();
                        break;

                }
            }

            isFromNotification = true;
        }


        if (isFromNotification) {
            return;
        }

        // JUMP_TO defaults to -1; any other value goes home. With JUMP_FROM 1 the jump happens
        // only if ImageTypeParser finds a current activity and passes fromStartPage false; any
        // other JUMP_FROM passes true.
        int jumpTo = getIntent().getIntExtra("JUMP_TO", -1);
        if (jumpTo != -1) {
            LogUtils.d("appStartLog", "jumpTo != -1");
            int jumpFrom = getIntent().getIntExtra("JUMP_FROM", -1);
            if (jumpFrom == 1) {
                if (ImageTypeParser.getCurrentActivity(getApplicationContext()) != null) {
                    jumpToHome(false);
                }
            } else {
                jumpToHome(true);
            }
            // routeUri and path are not used on this branch.
            return;
        }

        // The routed page is opened without a context, and jumpToHome still runs afterwards, so
        // HomeActivity is started as well.
        if (routeUri != null) {
            LogUtils.d("appStartLog", "routeUri:" + routeUri.toString());
            ARouter.getInstance()
                    .build(routeUri)
                    .navigation();
        } else if (path != null) {
            LogUtils.d("appStartLog", "path:" + path);
            ARouter.getInstance()
                    .build(path)
                    .navigation();
        }
        jumpToHome(true);
    }

    /**
     * 跳转到首页
     */
    public final void jumpToHome(boolean fromStartPage) {
        // While the session is pending and StartupState is paused, the jump is recorded and
        // replayed from onResume instead.
        if (UserSession.isPending() && StartupState.getInstance().isPaused()) {
            pendingJump = true;
            pendingFromStartPage = fromStartPage;
            return;
        }
        Intent intent = new Intent(CleanerADStartActivity.this, HomeActivity.class);
        // NEW_TASK is set on the intent used to start HomeActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromStartPage", fromStartPage);
        intent.putExtra("fromHomeAction", from);
        intent.putExtra("jumpData", jumpData);
        // The launching intent's extras are copied last, so one with the same key, such as
        // jumpData or fromStartPage, replaces the value set above.
        intent.putExtras(getIntent());

        startActivity(intent);
        // finish() also clears pendingJump, so a deferred jump is not repeated.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("appStartLog", StringOps.concatTwoInts("onActivityResult requestCode", requestCode, ",resultCode", resultCode));
        // 1001 is the request code passed to requestSetWallpaper in onStartupFinish.
        if (requestCode == 1001) {//设置手机壁纸流程返回
            LogUtils.e("");
            // The flag stays true for 20000 ms, i.e. 20 seconds, after returning, then the delayed
            // task resets it.
            BaseApplication.isReturningFromWallpaper = true;
            TaskUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.isReturningFromWallpaper = false;
                }
            }, 20000L);
            // The label depends on firstStart, which onCreate set from
            // CleanStatistics.isFirstStart.
            GuideTracker.trackReturn("返回app", firstStart ? "新手流程" : "二次进入APP");
            // Success is judged by checking the current wallpaper, not by resultCode.
            boolean setSuccess = WallpaperHelper.isWallpaperSet(CleanerADStartActivity.this);
            if (setSuccess) {
                //设置壁纸成功
                StatsReporter.onWallpaperSetSuccess();
                LogUtils.d("appStartLog", "onActivityResult 壁纸设置成功");
                AppContext2.reportTask(11481, "1");
            } else {
                StatsReporter.onWallpaperSetFail();
            }
            StepTracker.track("设置壁纸", setSuccess);
            // The wallpaper flow is marked done on both outcomes before exit() below.
            WidgetConfigKt.setWallpaperFlowDone(true);

            // 无论设置壁纸成功还是失败，都退出启动页
            exit();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills routeUri, path, from and jumpData from the intent; this runs before anything here
        // reads those fields.
        ARouter.getInstance().inject(this);
        StartPageState.INSTANCE.setShowing(true);
        overridePendingTransition(-1, -1);
        // Lets the window draw behind a transparent status bar and a translucent navigation bar on
        // API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The layout is set before findViewById looks up the startup views below.
        setContentView(R.layout.activity_cleaner_ad_start);
        LogUtils.d("appStartLog", StringOps.builder("CleanerADStartActivity onCreate").append(toString()).toString());
        CleanStatistics.setStartTime(System.currentTimeMillis());
        // The monitor preload runs on an IO thread so onCreate does not wait for it.
        TaskUtils.runOnIo(new MonitorPreloadTask(MonitorConfig.getInstance(this)));
        CleanStatistics.putBoolean("KEY_IS_FIRST_SENSOR_APP_PAGE", false);
        ConfigPreloader.preload();

        StartupInitializer.init(this);

        // homeViewModel must exist before startupCallback.start, because onExamineResult calls
        // loadData on it.
        homeViewModel = new HomeViewModel(CommonApp.getInstance().getApplication());
        CleanerSpUtil.INSTANCE.init();

        // Extra that, when true, reports the thirty-minute start as successful.
        boolean is30minStart = getIntent().getBooleanExtra("30minStart", false);
        LogUtils.d("appStartLog", "is30MinStart >> " + is30minStart);
        if (is30minStart) {
            GuideTracker.trackThirtyMinStart("成功");
        }
        // The ad config decides which startup view is shown; the chosen view gets this activity as
        // its finish callback, which leads to onStartupFinish.
        if (AdManager.getInstance().getConfig().useVipStartupView()) {
            vipStartupView = findViewById(R.id.fb_start_up_view);
            vipStartupView.setVisibility(View.VISIBLE);
            vipStartupView.setFinishCallback(this);
        } else {
            startupView = findViewById(R.id.start_up_view);
            startupView.setVisibility(View.VISIBLE);
            startupView.setFinishCallback(this);
        }

        // Read before startupCallback.start and before onStartupFinish or onActivityResult use it
        // for tracking labels.
        firstStart = CleanStatistics.isFirstStart(getApplication());//判断是否为第一次启动
        GuideTracker.firstStart = firstStart;

        AppContext2.init();


        // skipColdStart is a one-shot flag: when set it is consumed and reset here and the cold
        // start flag is not set on this launch.
        if (LaunchFlags.skipColdStart) {
            LaunchFlags.skipColdStart = false;
        } else {
            WidgetConfigKt.setColdStart(true);
        }
        AdManager.getInstance().getConfig().handleIntent(getIntent());

        // Started after the views, homeViewModel and firstStart are ready, because the callbacks
        // use them.
        startupCallback.start(this);

        KeepAliveHelper.INSTANCE.start(this);
        // 处理启动意图
        AppLaunchHelper.instance.handleIntent(getIntent());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls in exit(), jumpToHome and onResume
        // read the new extras.
        setIntent(intent);
        String clickFromSource = LaunchSource.clickFrom;
        AdManager.getInstance().getConfig().handleIntent(getIntent());
        AppLaunchHelper.instance.handleIntent(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the stay for the current page name with a false flag.
        CleanStatistics.recordPageStay(ImageTypeParser.getCurrentPageName(), false);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        WidgetConfigKt.onStartPageResume();
        // Replays a jump deferred by jumpToHome; if it is deferred again, pendingJump simply stays
        // set.
        if (pendingJump) {
            jumpToHome(pendingFromStartPage);
        }
        //处理通知栏弹窗
        if (getIntent().getStringExtra("showNotificationPurchaseVolumeUI") != null && getIntent().getStringExtra("showNotificationPurchaseVolumeUI").equals("showNotificationPurchaseVolumeUI")) {
            SpUtils.putBoolean("KEY_NOTIFICATION_JUNK_CLEAN_SKIP", true);
            JunkNotificationHelper.getInstance().showPurchaseUi();
        }
        // Reports the current intent on every resume, including after onNewIntent replaced it.
        StatsReporter.reportIntent(getIntent());
    }


    @Override
    public void onStartupFinish() {
        // Exits directly when RomUtils.isHuawei() is true and the brand is not the compared
        // literal (case-insensitive), or when the brand is that literal and WallpaperSupport
        // reports no support; only other devices reach the wallpaper request.
        if (RomUtils.isHuawei() && !TextCompat.equals("HONOR", Build.BRAND, true)) {
            exit();
        } else if (TextCompat.equals("HONOR", Build.BRAND, true)
                && !WallpaperSupport.isSupported()) {
            exit();
        } else {

            TaskUtils.startType = firstStart ? "首次启动" : "二次进入APP";
            // A wallpaper is requested only while fewer than 2 requests are recorded and none is
            // set: counts 0 and 1 request, 2 exits. The result arrives in onActivityResult with
            // code 1001, which then calls exit().
            if (WidgetConfigKt.getWallpaperRequestCount() < 2L && !WallpaperHelper.isWallpaperSet(this)) {
                LogUtils.d("APP_START_LOG", "调用设置壁纸");
                WallpaperHelper.requestSetWallpaper(this, 1001);
                CommonSettingConfig.getInstance().onWallpaperRequested();
                // The stored wallpaper count and the request count are each incremented after the
                // request is sent.
                SpUtils.putLong("KEY_SET_WALLPAPER_NUM_2", WidgetConfigKt.getWallpaperNum() + 1);
                WidgetConfigKt.setWallpaperRequestCount(WidgetConfigKt.getWallpaperRequestCount() + 1L);
            } else {
                exit();//退出启动页
            }
        }
    }

}
