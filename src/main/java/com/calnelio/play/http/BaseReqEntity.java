package com.calnelio.play.http;

/**
 * Request envelope sent as the JSON body of every call: the caller's parameters under "options",
 * plus who is asking (also serialised on its own as the web pages' "appInfo").
 */
public class BaseReqEntity<T> {
    private String userId = NetInfoProvider.getUserId();
    private String androidId = NetInfoProvider.getU();
    private T options;

    public T getOptions() {
        return options;
    }

    public void setOptions(T options) {
        this.options = options;
    }
}
