// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.ResponseCode): the result codes the stand-in answers with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNEXIST = 404;
    int RES_EXCEPTION = 1000;
    int RES_PASSWORD_ERROR = 302;
    int RES_OFFLINE = 11001;
}
