package com.alibaba.sdk.android.oss;

/** Stand-in for Alibaba OSS's ClientException (a local failure, here: the file could not be stored). */
public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
