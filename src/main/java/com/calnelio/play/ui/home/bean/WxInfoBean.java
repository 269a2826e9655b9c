package com.calnelio.play.ui.home.bean;

import java.io.Serializable;

/** The signed-in user's own WeChat setting (queryUserWx). */
public class WxInfoBean implements Serializable {
    public String wechatNo;
    public String status;
    public UserWechat userWechat;

    public UserWechat getUserWechat() {
        return userWechat;
    }

    /** The bound number: its QR code, the unlock price and the review state ("0" under review, "1" passed, "2" refused). */
    public static class UserWechat implements Serializable {
        public String wechatNo;
        public String wechatQrCode;
        public String unlockIntimate;
        public String checkStatus;

        public String getWechatNo() {
            return wechatNo;
        }

        public String getWechatQrCode() {
            return wechatQrCode;
        }

        public String getUnlockIntimate() {
            return unlockIntimate;
        }

        public String getCheckStatus() {
            return checkStatus;
        }
    }
}
