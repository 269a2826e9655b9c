package com.calnelio.component.base.ktx;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import keyboard.KeyboardLayoutListener;

/**
 * Removes the layout listener from the target view when the lifecycle stops.
 */
public final class KeyBoardKt$setAboveKeyboard$1 implements LifecycleObserver {
    View targetView;

    KeyboardLayoutListener layoutListener;

    /**
     * Both fields must be assigned before ON_STOP. A null targetView throws here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void release() {
        this.targetView.removeOnLayoutChangeListener(this.layoutListener);
    }
}
