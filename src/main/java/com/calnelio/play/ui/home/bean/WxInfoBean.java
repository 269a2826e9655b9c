package com.calnelio.play.ui.home.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class WxInfoBean implements Serializable {
    public WxInfoUserWechatBean userWechat;

    public WxInfoUserWechatBean getUserWechat() {
        return userWechat;
    }

    public static class WxInfoUserWechatBean implements Serializable {
        public String checkStatus;
        public String unlockIntimate;
        public String wechatNo;
        public String wechatQrCode;

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getUnlockIntimate() {
            return unlockIntimate;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public String getWechatQrCode() {
            return wechatQrCode;
        }
    }
}
