/*
 * Resizes an activity's content view when the visible window area changes, so content stays above
 * an on-screen keyboard. The constructor takes the first child of the android.R.id.content frame
 * and registers a global layout listener on it. On each layout pass the listener measures the
 * visible frame. When that height differs from the last one seen, it sets the child's layout
 * height and requests a new layout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ContentLayoutAdjuster {
    public View contentView;

    public int lastVisibleHeight;

    public final FrameLayout contentLayout;

    public FrameLayout.LayoutParams contentLayoutParams;

    public ContentLayoutAdjuster(Activity activity) {
        contentLayout = activity.findViewById(android.R.id.content);
        contentView = contentLayout.getChildAt(0);

        // layoutListener is a field initializer, so it is already set when this runs, even though
        // it is declared further down.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);

            final int visibleHeight = (rect.bottom - rect.top);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (visibleHeight != lastVisibleHeight) {

                final int contentLayoutHeight = contentLayout.getMeasuredHeight();
                // The part of the content frame hidden below the visible area, such as by a
                // keyboard.
                final int coveredHeight = contentLayoutHeight - visibleHeight;

                // More than a quarter covered counts as keyboard shown. With a 2000 px frame and
                // 1200 px visible, 800 > 500, so the height becomes 1200 plus the status bar
                // height.
                if (coveredHeight > contentLayoutHeight / 4) {
                    // 键盘弹出了
                    contentLayoutParams.height = contentLayoutHeight - coveredHeight + RequestFactory2.getStatusBarHeight(contentLayout.getContext().getResources());
                } else {
                    // 键盘隐藏了
                    contentLayoutParams.height = contentLayoutHeight;
                }
                contentView.requestLayout();
                // Stored only after a change, so later layout passes at the same height leave the
                // view alone.
                lastVisibleHeight = visibleHeight;
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

    };


    /**
     * Creating the adjuster is all that is needed; the constructor already hooks the listener.
     */
    public static ContentLayoutAdjuster attach(Activity activity) {
        ContentLayoutAdjuster adjuster = new ContentLayoutAdjuster(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adjuster;
    }
}
