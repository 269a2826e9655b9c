package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

/** Stand-in for Alibaba OSS's OSSAsyncTask: a running upload. */
public class OSSAsyncTask<T> {
    private final Future<?> future;

    public OSSAsyncTask(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    public boolean isCompleted() {
        return future.isDone();
    }
}
