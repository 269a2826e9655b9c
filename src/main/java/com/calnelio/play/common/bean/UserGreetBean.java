package com.calnelio.play.common.bean;

/** Reply of queryUserGreet: the greeting to send and an optional picture. */
public class UserGreetBean {
    private PushWomanUser.GeetBeanX geet;
    private String img;

    public PushWomanUser.GeetBeanX getGeet() {
        return geet;
    }

    public String getImg() {
        return img;
    }
}
