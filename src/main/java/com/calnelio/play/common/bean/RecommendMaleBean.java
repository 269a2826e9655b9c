package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RecommendMaleBean implements Serializable {
    public List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean implements Serializable {
        public String greet;
        public String like;
        public String nickname;
        public String userId;

        public String getLike() {
            return like;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }
}
