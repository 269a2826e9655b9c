package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.List;

/** The users a one-key match found. */
public class HomeUserListBean implements Serializable {
    public List<RecommendMaleBean.UserListBean> userList;
    public String oneClickVoicePrice;
}
