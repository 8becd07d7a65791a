package com.lorvaria.cleaner.widget.wallpaper;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.VisibilityTask;
import unnamed.FrameUpdateListener;
import unnamed.TickConsumer;
import unnamed.AdManager;
import unnamed.LogUtil;
import unnamed.WallpaperHelper;
import unnamed.DateUtils;
import unnamed.WallpaperAdDrawer;
import unnamed.BrandCompat;
import unnamed.WallpaperTask;
import unnamed.StatHelper;
import unnamed.WidgetConfigKt;
import unnamed.DensityUtils;
import unnamed.WallpaperStateManager;
import unnamed.NotificationRotator;
import unnamed.PageCounter;
import unnamed.SpUtils;

/**
 * 动态壁纸
 */
public class LiveWallpaperService extends WallpaperService {
    public static final String label = LogUtil.decode("");
    public WallpaperTask wallpaperTask;
    public static final int hitMargin = DensityUtils.dp2px(8.0F);

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.decode("");

        wallpaperTask = new WallpaperTask();
        wallpaperTask.start();

        background = WallpaperHelper.getInstance().getWallpaperBitmap();
    }

    /**
     * 获取当前的 WallpaperTask
     */
    public static WallpaperTask getWallpaperTask(LiveWallpaperService wallpaperService) {
        return wallpaperService.wallpaperTask;
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new LiveEngine(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wallpaperTask != null) {
            wallpaperTask.stop();
            wallpaperTask = null;
        }
        LogUtil.decode("");
        WallpaperStateManager.INSTANCE.setDestroyed(true);
    }

    public class LiveEngine extends Engine {

        public final Context context;
        public boolean visible = false;

        public LiveEngine(@NonNull Context context) {
            this.context = context;
        }

        public static boolean isDestroyed(LiveEngine engine) {
            return engine.destroyed;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            super.onVisibilityChanged(isVisible);
            NotificationRotator.setWallpaperPreview(isPreview());
            LogUtil.decode("");
            LogUtil.decode("");
            visible = isVisible;
            ThreadUtils.runOnUiThread(new VisibilityTask(this, isVisible));
            if (!isPreview()) {
                WallpaperAdDrawer.visible = isVisible;
                WallpaperAdDrawer.INSTANCE.refresh();
            }
            AdManager.getInstance().getSettings().setPreview(isPreview());
        }

        public final boolean hitTest(MotionEvent event) {
            return event.getY() >= (dragRect.top - hitPadding - hitMargin) && event.getY() <= dragRect.bottom + hitPadding + hitMargin
                    && event.getX() >= dragRect.left - hitMargin;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            visible = true;
        }

        public SurfaceViewTemplate overlayView;

        public Rect dragRect = new Rect();

        public Disposable tickSubscription;
        public boolean destroyed = false;
        public int rectWidth = DensityUtils.dp2px(52.0F);
        public Paint textPaint;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            LogUtil.decode("");
            LogUtil.decode("");
            if (overlayView != null) {
                overlayView.release();
                overlayView = null;
            }
            overlayView = new SurfaceViewTemplate(context);
            dragRect = new Rect();
            dragRect.left = ScreenUtils.getScreenWidth() - rectWidth;
            dragRect.top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(200.0F);
            dragRect.right = dragRect.left + rectWidth;
            dragRect.bottom = dragRect.top + rectWidth;

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(DensityUtils.dp2px(14.0F));
            textPaint.setColor(Color.parseColor(LogUtil.decode("")));

            if (!isPreview()) {
                WallpaperHelper helper = WallpaperHelper.getInstance();
                Context serviceContext = LiveWallpaperService.this;
                if (helper.needMoveToFront) {
                    helper.needMoveToFront = false;
                    ActivityManager activityManager = (ActivityManager) serviceContext.getSystemService(LogUtil.decode(""));
                    // 将本应用所在的任务移到前台
                    for (ActivityManager.RunningTaskInfo info : activityManager.getRunningTasks(200)) {
                        if (info.baseActivity.getPackageName().equals(serviceContext.getPackageName())) {
                            activityManager.moveTaskToFront(info.id, 0);
                            activityManager.moveTaskToFront(info.id, 0);
                            activityManager.moveTaskToFront(info.id, 0);
                            activityManager.moveTaskToFront(info.id, 0);
                            break;
                        }
                    }
                }

                LogUtil.decode("");
                LogUtil.decode("");
                if (tickSubscription == null) {
                    tickSubscription = Observable.interval(500L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TickConsumer(this));
                }
            }
        }

        public float touchStartY = 0;

        public boolean touchInside = false;
        public boolean moved = false;
        public int hitPadding = DensityUtils.dp2px(60.0F);

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (isPreview()) {
                return;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                touchStartY = event.getY();
                touchInside = hitTest(event);
            }

            if (action == MotionEvent.ACTION_MOVE && touchInside) {
                float moveY = event.getY() - touchStartY;
                int rectHeight = dragRect.height();
                int top = (int) event.getY();
                moved = true;
                if (Math.abs(moveY) < DensityUtils.dp2px(5.0F)) {
                    LogUtil.decode("");
                    LogUtil.decode("");
                    moved = false;
                    return;
                }

                if (top < ScreenUtils.getScreenHeight() / 3) {
                    top = ScreenUtils.getScreenHeight() / 3;
                }

                if (top > ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100.0F)) {
                    top = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(100.0F);
                }
                dragRect.top = top;
                dragRect.bottom = dragRect.top + rectHeight;

                SurfaceHolder holder = getSurfaceHolder();
                if (holder != null) {
                    Canvas canvas = holder.lockCanvas();
                    if (canvas != null) {
                        LogUtil.decode("");
                        LogUtil.decode("");
                        dragRect.toString();
                        WallpaperAdDrawer.INSTANCE.draw(LiveWallpaperService.this.getApplicationContext(), canvas, dragRect, textPaint);
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            if (action == MotionEvent.ACTION_UP) {
                if (!moved) {
                    // 距上次记录不足30分钟时不处理点击
                    if (System.currentTimeMillis() - PageCounter.getLong(LogUtil.decode("")
                            , 0L) <= 30 * 60 * 1000) {
                        return;
                    }

                    if ("HONOR".equalsIgnoreCase(Build.BRAND) && !BrandCompat.isAllowed()) {
                        return;
                    }
                    WallpaperAdDrawer drawer = WallpaperAdDrawer.INSTANCE;
                    Rect firstRect = WallpaperAdDrawer.firstButtonRect;
                    if (event.getY() >= firstRect.top && event.getY() <= firstRect.bottom
                            && event.getX() >= firstRect.left && event.getX() <= firstRect.right) {
                        drawer.onButtonClick(true, true);
                    } else if (event.getY() >= WallpaperAdDrawer.secondButtonRect.top
                            && event.getY() <= WallpaperAdDrawer.secondButtonRect.bottom
                            && event.getX() >= WallpaperAdDrawer.secondButtonRect.left
                            && event.getX() <= WallpaperAdDrawer.secondButtonRect.right) {
                        drawer.onButtonClick(true, false);
                    } else if (hitTest(event)) {
                        if (DateUtils.isSameDay(SpUtils.getLong(LogUtil.decode("")), System.currentTimeMillis())) {
                            drawer.showPopup(dragRect, 0, LogUtil.decode(""));
                            StatHelper.track(LogUtil.decode(""));
                        } else {
                            boolean skip = false;
                            if (!WallpaperAdDrawer.eveningEnabled) {
                                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                                skip = 18 <= hour && hour < 24;
                            }
                            if (!skip) {
                                // 按时段展示不同类型
                                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                                if (hour >= 0 && hour < 12) {
                                    drawer.showPopup(dragRect, 0, LogUtil.decode(""));
                                    StatHelper.track(LogUtil.decode(""));
                                } else if (12 <= hour && hour < 18) {
                                    AdManager.getInstance().getSettings().getAfternoonConfig();
                                    drawer.showPopup(dragRect, 1, LogUtil.decode(""));
                                    StatHelper.track(LogUtil.decode(""));
                                } else if (18 <= hour && hour < 24) {
                                    AdManager.getInstance().getSettings().getEveningConfig();
                                    drawer.showPopup(dragRect, 2, LogUtil.decode(""));
                                    StatHelper.track(LogUtil.decode(""));
                                }
                            }
                        }
                    }
                }
                touchInside = false;
                moved = false;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            NotificationRotator.setWallpaperPreview(false);
            AdManager.getInstance().getSettings().setPreview(false);
            if (!isPreview()) {
                WallpaperStateManager.INSTANCE.setDestroyed(true);
            }
            this.destroyed = true;
            this.visible = false;
            if (!isPreview()) {
                WidgetConfigKt.setWallpaperDeath(true);
            }
            LogUtil.decode("");

            LogUtil.decode("");
            if (!isPreview() && getWallpaperTask(LiveWallpaperService.this) != null) {
                getWallpaperTask(LiveWallpaperService.this).stop();
                wallpaperTask = null;
            }
        }


        public class SurfaceViewTemplate extends SurfaceView implements SurfaceHolder.Callback {

            public SurfaceViewTemplate(Context context) {
                super(context, null, 0);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtil.decode("");

                LogUtil.decode("");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public SurfaceHolder getHolder() {
                return LiveEngine.this.getSurfaceHolder();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtil.decode("");

                LogUtil.decode("");
                if (largeAnimation != null) {
                    largeAnimation.cancelAnimation();
                    largeAnimation.clearComposition();
                    largeAnimation = null;
                }
            }

            public SurfaceHolder holder;

            public LottieDrawable largeAnimation;

            public final void drawLargeAnimation() {
                Canvas canvas = this.canvas;
                canvas.save();
                canvas.translate(DensityUtils.dp2px(55.0F),
                        DensityUtils.dp2px(80.0F));

                largeAnimation = new LottieDrawable();
                largeAnimation.enableMergePathsForKitKatAndAbove(true);
                largeAnimation.setCallback(this);

                largeAnimation.setImagesAssetsFolder(LogUtil.decode(""));
                largeAnimation.setBounds(0, 0, DensityUtils.dp2px(260.0F),
                        DensityUtils.dp2px(359.0F));
                LottieResult<LottieComposition> composition = LottieCompositionFactory.fromAssetSync(getContext(), LogUtil.decode(""));
                largeAnimation.setComposition(composition.getValue());
                largeAnimation.setRepeatCount(ValueAnimator.INFINITE);
                FrameUpdateListener updateListener = new FrameUpdateListener(this, holder);
                largeAnimation.addAnimatorUpdateListener(updateListener);
                largeAnimation.draw(canvas);
                canvas.restore();
                largeAnimation.start();
            }

            public LottieDrawable smallAnimation;
            public Canvas canvas;

            public final void drawSmallAnimation(Canvas canvas) {
                canvas.save();
                canvas.translate(0, DensityUtils.dp2px(40.0F));
                smallAnimation = new LottieDrawable();
                smallAnimation.enableMergePathsForKitKatAndAbove(true);
                smallAnimation.setCallback(this);

                smallAnimation.setScale(1.0f / 2);
                smallAnimation.setBounds(0, 0,
                        DensityUtils.dp2px(40.0F), DensityUtils.dp2px(40.0F));
                LottieResult<LottieComposition> composition = LottieCompositionFactory.fromAssetSync(getContext(),
                        LogUtil.decode(""));
                smallAnimation.setComposition(composition.getValue());
                smallAnimation.setRepeatCount(ValueAnimator.INFINITE);
                smallAnimation.draw(canvas);
                canvas.restore();
                smallAnimation.start();
            }


            public void release() {
                super.onDetachedFromWindow();
                if (largeAnimation != null) {
                    largeAnimation.cancelAnimation();
                    largeAnimation.clearComposition();
                    largeAnimation = null;
                }
            }

        }
    }

    public Bitmap background;
    public AtomicBoolean running = new AtomicBoolean(false);
}
