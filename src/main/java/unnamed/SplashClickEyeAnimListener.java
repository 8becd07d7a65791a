/*
 * Listens to the shrink animation of a splash ad's view and, when it ends, moves that view into a
 * small floating container. At start it passes the manager's animation time to the callback. At
 * end it detaches the view, resets its scale and position, puts it full size in the container, and
 * adds the container to the parent at the manager's click-eye size. The container is then offset
 * to the target spot, the splash ad is asked to show its click-eye view, and the manager's splash
 * data is cleared.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeAnimListener implements Animator.AnimatorListener {
    public final SplashClickEyeManager manager;

    public final SplashClickEyeManager.Callback callback;

    public final View clickEyeView;
    public final ViewGroup parentView;
    public final float startX;
    public final float startY;
    public final int[] location;
    public final FrameLayout container;

    public SplashClickEyeAnimListener(SplashClickEyeManager manager, SplashClickEyeManager.Callback callback, View clickEyeView,
                                      ViewGroup parentView, float startX, int[] location, float startY,
                                      FrameLayout container) {
        this.manager = manager;
        this.callback = callback;
        this.clickEyeView = clickEyeView;
        this.parentView = parentView;
        this.startX = startX;
        this.location = location;
        this.startY = startY;
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // A non-null callback must be a SplashAdSource.SplashListener.ClickEyeCallback; it is cast
        // to that type here.
        if (callback != null) {
            int animationTime = manager.animationTime;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            ((SplashAdSource.SplashListener.ClickEyeCallback) callback).onStartClickEyeAnimStart(animationTime);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // detach the view from its current parent
        ViewUtils.removeFromParent(clickEyeView);

        // 初始化缩小View布局
        clickEyeView.setScaleX(1f);
        // The animation leaves scale and position on the view; resetting them lets it lay out
        // plainly inside the container.
        clickEyeView.setScaleY(1f);
        clickEyeView.setX(0);
        clickEyeView.setY(0);

        // 计算缩小View容器相对父布局的位置
        int[] parentLocation = new int[2];
        // The parent's screen position turns the screen coordinates startX and startY into offsets
        // within the parent.
        parentView.getLocationOnScreen(parentLocation);
        // For example, with startX 900, the parent at screen x 0 and location[0] 20, the
        // container's x offset is 900 - 0 + 20 = 920.
        float x = startX - parentLocation[0] + location[0];
        float y = startY - parentLocation[1] + location[1];

        // 创建缩小View容器
        container.addView(clickEyeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        int width = manager.clickEyeViewWidth;
        for (int i = 0; i < 10; i++) {
        }
        int height = manager.clickEyeViewHeight;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // The container takes the manager's click-eye size, and the view inside fills it through
        // its MATCH_PARENT size.
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(width, height);
        // The view is already inside the container, so adding the container shows the view at the
        // click-eye size.
        parentView.addView(container, containerLayoutParams);

        // 设置缩小View容器位置
        container.setTranslationX(x);
        // Translation rather than layout params positions the container, moving it by (x, y) from
        // where the parent lays it out.
        container.setTranslationY(y);

        // 动画结束，显示缩小开屏
        if (callback != null) {
            SplashAdSource.SplashListener.ClickEyeCallback clickEyeCallback =
                    (SplashAdSource.SplashListener.ClickEyeCallback) callback;
            // The ad and its container come from the cast callback, so the earlier type rule holds
            // here too.
            CSJSplashAd splashAd = clickEyeCallback.splashAd;
            ViewGroup adContainer = clickEyeCallback.listener.adContainer;
            for (int i = 0; i < 10; i++) {
            }
            // The ad SDK is given the listener's ad container in which to show its click-eye view.
            splashAd.showSplashClickEyeView(adContainer);
            // Splash data is cleared only after the click-eye view is shown, and only when a
            // callback was given.
            SplashClickEyeManager.getInstance().clearSplashData();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Nothing to undo on cancel: a cancelled Animator still calls onAnimationEnd, which does the
     * move.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
