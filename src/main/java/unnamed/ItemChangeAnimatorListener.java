package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class ItemChangeAnimatorListener extends  BaseItemAnimator.o00Ooo{
    public final ViewPropertyAnimatorCompat animateCompat;
    public final BaseItemAnimator.oo00Oo changeInfo;
    public final View itemView;
    public final BaseItemAnimator animator ;

    public ItemChangeAnimatorListener(BaseItemAnimator animator, BaseItemAnimator.oo00Oo info, ViewPropertyAnimatorCompat animateCompat, View itemView) {
         super(null);
        this.animator = animator;
        this.changeInfo = info;
        this.animateCompat = animateCompat;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is cleared first so the shared animator does not call back here again. The
        // view is then reset to full alpha and zero translation.
        animateCompat.setListener(null);
        ViewCompat.setAlpha(itemView, 1);
        ViewCompat.setTranslationX(itemView, 0);
        ViewCompat.setTranslationY(itemView, 0);
        // false reports this holder as the new item of the change. The info is removed from
        // o0oo00Oo afterwards.
        animator.dispatchChangeFinished(changeInfo.oOOooOOo, false);
        animator.o0oo00Oo.remove(changeInfo.oOOooOOo);
        BaseItemAnimator.o0o00OOO(animator);
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchChangeStarting(changeInfo.oOOooOOo, false);
    }
}
