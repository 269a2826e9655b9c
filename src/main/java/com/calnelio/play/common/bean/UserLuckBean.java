package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserLuckBean implements Serializable {
    public List<UserLuckUserLuckBean> userLuck;

    public List<UserLuckUserLuckBean> getUserLuck() {
        return userLuck;
    }

    public static class UserLuckUserLuckBean implements Serializable {
        public String content;
        public String headName;
        public String nickname;
        public String userId;

        public String getContent() {
            return content;
        }

        public String getHeadName() {
            return headName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }
}
