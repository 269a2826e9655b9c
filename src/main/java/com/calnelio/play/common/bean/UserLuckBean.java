/*
 * Holds a list of users, each with a userId, nickname, headName and content. All fields are
 * private with only getters and no constructors, so only reflection-based deserialization can fill
 * them; a missing list makes getUserLuck return null.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.List;

/** Today's "fate" picks: users to greet, each with the greeting text. */
public class UserLuckBean implements Serializable {
    private List<UserLuck> userLuck;

    public List<UserLuck> getUserLuck() {
        return userLuck;
    }

    public static class UserLuck implements Serializable {
        private String userId;
        private String nickname;
        private String headName;
        private String content;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadName() {
            return headName;
        }

        public String getContent() {
            return content;
        }
    }
}
