package com.calnelio.play.common.base;

import android.content.Context;

import com.calnelio.play.common.rx.RxManage;

import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * MVP presenter: holds its model and view, and the subscriptions that end with the screen.
 */
public abstract class BasePresenter<M, V> {
    public Context mContext;
    public M mModel;
    public V mView;
    public RxManage mRxManage = new RxManage();
    /** Applied to the model's requests by the presenters that compose them themselves. */
    @SuppressWarnings("rawtypes")
    public ObservableTransformer transformer = upstream -> upstream;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        onStartView();
    }

    public abstract void onStartView();

    public void onDestroy() {
        mRxManage.clear();
    }
}
