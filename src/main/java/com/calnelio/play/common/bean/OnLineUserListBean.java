/*
 * Holds a list of online users. Each has age, city, head image, nickname and id as strings, an int
 * recharge value and a boolean send flag.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OnLineUserListBean implements Serializable {
    public List<UserList> userList;

    public List<UserList> getUserList() {
        return userList;
    }

    public static class UserList implements Serializable {
        /**
         * Age is text, so comparing ages as numbers needs parsing.
         */
        public String age;
        public String city;
        public String headImg;
        public String nickname;
        public int recharge;
        /**
         * Reads false when not set; isSend follows the JavaBean form for boolean getters.
         */
        public boolean send;
        public String userId;

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRecharge() {
            return recharge;
        }

        public boolean isSend() {
            return send;
        }

        public String getUserId() {
            return userId;
        }
    }
}
