package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for Alibaba OSS's OSSStsTokenCredentialProvider: the STS key the app's server hands out (unused here). */
public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
    }
}
