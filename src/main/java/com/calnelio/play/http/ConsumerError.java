package com.calnelio.play.http;

import io.reactivex.rxjava3.functions.Consumer;

/** Error consumer of a request: hands the failure on as a {@link HttpExceptionHandle.ResponseThrowable}. */
public abstract class ConsumerError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        onError(HttpExceptionHandle.handleException(throwable));
    }

    public abstract void onError(HttpExceptionHandle.ResponseThrowable responseThrowable);
}
