package com.calnelio.play.common.widget.gift;

import f6.a_2;

/**
 * Empty bodies for every callback, so a subclass overrides only the ones it needs.
 */
public abstract class OnAnimEndListener implements a_2.a_3 {

    @Override
    public void onAnimationStart(a_2 animator) {

    }

    @Override
    public void onAnimationEnd(a_2 animator) {

    }

    @Override
    public void onAnimationCancel(a_2 animator) {

    }

    @Override
    public void onAnimationRepeat(a_2 animator) {

    }
}
