/*
 * Reads the server's reply envelope without knowing the options type; the caller converts options
 * itself. A reply with no common block reads as code 0, which counts as success.
 */
package com.calnelio.play.common.base;

/**
 * The server's reply envelope read without a type: {"common":{"code":0,"desc":".."},"options":..}.
 */
public class ResultBean {
    private Common common;
    private Object options;

    public Common getCommon() {
        // A fresh Common has code 0 and a null desc, so isOk() is true for a missing block.
        return common == null ? new Common() : common;
    }

    public Object getOptions() {
        return options;
    }

    public static class Common {
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /** Code 0 is success. */
        public boolean isOk() {
            return code == 0;
        }
    }
}
