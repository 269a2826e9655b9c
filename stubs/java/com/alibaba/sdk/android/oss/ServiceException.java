package com.alibaba.sdk.android.oss;

/** Stand-in for Alibaba OSS's ServiceException (an error answer of the OSS server; the stand-in has no server, so none occurs). */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
