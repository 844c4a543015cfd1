/*
 * Plays a short pop on a view, scaling it up and back, and reports the outcome to an optional
 * CallImp. The shared instance holds no state, so every call builds its own animator set.
 */
package com.evratro.mvpbase.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.garlarel.lib.impl.comment.CallImp;

/**
 * describe：收藏等按钮的缩放动画（放大后还原）
 */
public class ScaleAnimationTools {

    private static ScaleAnimationTools scaleAnimationTools;

    public static ScaleAnimationTools getInstance() {
        if (scaleAnimationTools == null) {
            scaleAnimationTools = new ScaleAnimationTools();
        }
        return scaleAnimationTools;
    }

    public void toScale(View view) {
        toScale(view, null);
    }

    /**
     * 动画结束时回调 onSuccess，被取消时回调 onException
     */
    public void toScale(View view, final CallImp callImp) {
        // A null view reports onException at once and plays nothing.
        if (view == null) {
            if (callImp != null) {
                callImp.onException();
            }
            return;
        }
        // Both axes go 1 to 1.3 to 1 over the set's 300 ms, so the view peaks at 130% size midway
        // and ends at its original scale.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled
            // run from also reporting onSuccess.
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
                if (callImp != null) {
                    callImp.onException();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && callImp != null) {
                    callImp.onSuccess();
                }
            }
        });
        animatorSet.start();
    }
}
