package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for Alibaba OSS's OSSCredentialProvider. */
public interface OSSCredentialProvider {
}
