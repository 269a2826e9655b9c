package com.calnelio.component.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds a show and dismiss pair to what LifecycleOwner already requires.
 */
public interface LoadingDisplay extends LifecycleOwner {

    void showLoading();

    void dismissLoading();
}
