/*
 * Lets callers subclass Animator.AnimatorListener and override only the callbacks they need, since
 * all four are supplied here with empty bodies.
 */
package com.calnelio.play.common.widget.gift;

import android.animation.Animator;

public abstract class OnAnimEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
