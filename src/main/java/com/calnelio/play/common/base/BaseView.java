package com.calnelio.play.common.base;

/**
 * What every MVP screen shows for its presenter.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
