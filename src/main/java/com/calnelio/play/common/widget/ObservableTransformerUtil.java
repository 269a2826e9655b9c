/*
 * Holds a singleton helper that applies an optional ObservableTransformer to an Observable,
 * returning the source unchanged when no transformer is given.
 */
package com.calnelio.play.common.widget;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Observable 转换工具
 */
public class ObservableTransformerUtil {

    /**
     * Created lazily by getInstance; the helper holds no state of its own.
     */
    private static ObservableTransformerUtil INSTANCE;

    public static ObservableTransformerUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (ObservableTransformerUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ObservableTransformerUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * rxTransformer 为空时原样返回，否则应用 rxTransformer
     */
    public Observable transformer(Observable observable,ObservableTransformer rxTransformer) {
        if (rxTransformer == null) {
            return observable;
        }
        // compose hands the observable to the transformer and returns its result; the raw types
        // skip generic checks, so a transformer that does not match the element type is not caught
        // at compile time.
        return observable.compose(rxTransformer);
    }


}
