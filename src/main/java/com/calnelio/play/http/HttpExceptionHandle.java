package com.calnelio.play.http;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/** Turns whatever a request failed with into a {@link ResponseThrowable} with a code and a message for the user. */
public class HttpExceptionHandle {
    public static final int HTTP_ERROR = 1003;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1006;
    public static final int UNKNOWN = 1000;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof IOException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    /** A failed request: the server's error code and text, or a local code for a failure on the way. */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String msg;

        public ResponseThrowable(Throwable cause, int code, String msg) {
            super(msg, cause);
            this.code = code;
            this.msg = msg;
        }

        public ResponseThrowable(int code, String msg) {
            this(null, code, msg);
        }

        @Override
        public String getMessage() {
            return msg;
        }
    }
}
