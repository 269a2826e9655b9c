package com.calnelio.play.common.widget;

import transformer.RxTransformer;

import observable.RxObservable;

/**
 * Observable 转换工具
 */
public class ObservableTransformerUtil {

    /**
     * Single shared instance, created on first use.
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
    public RxObservable transformer(RxObservable observable,RxTransformer rxTransformer) {
        // A null transformer hands back the same observable unchanged.
        if (rxTransformer == null) {
            return observable;
        }
        return observable.compose(rxTransformer);
    }


}
