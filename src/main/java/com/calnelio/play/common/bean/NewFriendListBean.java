/*
 * Holds a list of friend-add entries, each with a user id, nickname and head image, its own entry
 * id, and a gift name and price.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class NewFriendListBean implements Serializable {
    public List<UserAddFriendListBean> userAddFriendList;

    public List<UserAddFriendListBean> getUserAddFriendList() {
        return userAddFriendList;
    }

    public static class UserAddFriendListBean implements Serializable {
        public String giftName;
        /**
         * The price is a string, so sorting or adding prices needs parsing first.
         */
        public String giftPrice;
        public String headImg;
        /**
         * Separate from userId below; mixing up the two fields goes unnoticed because both are
         * strings.
         */
        public String id;
        public String nickname;
        public String userId;

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }
}
