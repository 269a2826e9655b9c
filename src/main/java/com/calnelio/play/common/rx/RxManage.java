package com.calnelio.play.common.rx;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds a screen's subscriptions so they end together.
 */
public class RxManage {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable d) {
        if (d != null) disposables.add(d);
    }

    public void clear() {
        disposables.clear();
    }
}
