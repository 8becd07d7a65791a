/*
 * Listens to the new item's animation in a change animation of a RecyclerView item animator. At
 * start it reports the change as starting. At end it detaches itself, puts the item view's alpha
 * and translation back to rest, and reports the change finished.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class ItemChangeAnimatorListener extends  ViewPropertyAnimatorListenerAdapter{
    public final ViewPropertyAnimatorCompat animateCompat;
    public final ChangeInfo changeInfo;
    public final View itemView;
    public final BaseItemAnimator animator ;

    public ItemChangeAnimatorListener(BaseItemAnimator animator, ChangeInfo info, ViewPropertyAnimatorCompat animateCompat, View itemView) {
         super();
        this.animator = animator;
        this.changeInfo = info;
        this.animateCompat = animateCompat;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is removed first so the view's animator does not call back into this change
        // again on its next animation.
        animateCompat.setListener(null);
        // Alpha 1 and zero translation undo whatever the change animation left on the view.
        ViewCompat.setAlpha(itemView, 1);
        ViewCompat.setTranslationX(itemView, 0);
        ViewCompat.setTranslationY(itemView, 0);
        // false reports this holder as the new item of the change. The holder then leaves the
        // animator's running animations, which reports all done when none is left.
        animator.dispatchChangeFinished(changeInfo.newHolder, false);
        animator.endAnimation(changeInfo.newHolder);
    }

    @Override
    public void onAnimationStart(View view) {
        // false matches the end call, so start and finish are both reported for the new holder.
        animator.dispatchChangeStarting(changeInfo.newHolder, false);
    }
}
