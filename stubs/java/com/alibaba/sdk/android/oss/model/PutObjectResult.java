package com.alibaba.sdk.android.oss.model;

/** Stand-in for Alibaba OSS's PutObjectResult: status 200 and the stored object's URL (a file: URL here). */
public class PutObjectResult {
    private final String url;

    public PutObjectResult(String url) {
        this.url = url;
    }

    public int getStatusCode() {
        return 200;
    }

    public String getServerCallbackReturnBody() {
        return url;
    }
}
