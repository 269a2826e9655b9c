/*
 * Holds one push row for the list: its decoded users and an already formatted time. The list is
 * stored as given, not copied, so flags set on its users show through getUserInfoBeans().
 */
package com.calnelio.play.ui.msg.push;

import com.calnelio.play.common.bean.OnLineUserListBean;

import java.util.List;

/**
 * One online-push batch: the users it announced and its time, "yyyy-MM-dd HH:mm".
 */
public class OnlineDataBean {
    private final List<OnLineUserListBean.UserList> userInfoBeans;
    private final String time;

    public OnlineDataBean(List<OnLineUserListBean.UserList> userInfoBeans, String time) {
        this.userInfoBeans = userInfoBeans;
        this.time = time;
    }

    public List<OnLineUserListBean.UserList> getUserInfoBeans() {
        return userInfoBeans;
    }

    public String getTime() {
        return time;
    }
}
