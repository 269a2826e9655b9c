package com.calnelio.component.base;

import androidx.lifecycle.w_2;

/**
 * Adds a show and dismiss pair to what w_2 already requires.
 */
public interface LoadingDisplay extends w_2 {

    void showLoading();

    void dismissLoading();
}
