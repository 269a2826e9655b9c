package com.calnelio.play.ui.home.bean;

/** The signed-in user's own WeChat setting (queryUserWx). */
public class WxInfoBean {
    public String wechatNo;
    public String status;
}
