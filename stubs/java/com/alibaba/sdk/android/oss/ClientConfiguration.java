package com.alibaba.sdk.android.oss;

/** Stand-in for Alibaba OSS's ClientConfiguration: network settings, unused by the local stand-in. */
public class ClientConfiguration {
    public void setConnectionTimeout(int timeout) {
    }

    public void setSocketTimeout(int timeout) {
    }

    public void setMaxConcurrentRequest(int max) {
    }

    public void setMaxErrorRetry(int max) {
    }
}
