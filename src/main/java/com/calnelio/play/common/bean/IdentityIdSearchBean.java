/*
 * Holds a list of users found by a search, each with a head image address, a nickname and a user
 * id, all strings readable through the field or the getter.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class IdentityIdSearchBean implements Serializable {
    /**
     * Null until it is set, so an empty result and a missing one are told apart.
     */
    public List<UserInfo> list;

    public List<UserInfo> getList() {
        return list;
    }

    public static class UserInfo implements Serializable {
        public String headImg;
        public String nickname;
        public String userId;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }
}
