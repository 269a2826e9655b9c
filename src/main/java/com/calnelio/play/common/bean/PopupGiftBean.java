/*
 * Carries a gift popup: a top-level confession text plus a nested data record that describes the
 * gift and two users. Only confession has a setter. The nested data is read-only through getters
 * and may be null if it was never filled, so callers check getData before reading from it. Every
 * value is a String, even giftCount, so counts must be parsed before any arithmetic.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class PopupGiftBean implements Serializable {
    public String confession;
    public PopupGiftDataBean data;

    public String getConfession() {
        return confession;
    }

    public void setConfession(String confession) {
        this.confession = confession;
    }

    public PopupGiftDataBean getData() {
        return data;
    }

    /**
     * Describes one gift event. userId, nickname, headImg and sex describe one user, and the same
     * four names with a "to" prefix describe a second user. giftName sits beside giftNameStart and
     * giftNameEnd, and activityType and showType are free text that callers compare as strings.
     */
    public static class PopupGiftDataBean implements Serializable {
        public String activityType;
        public String content;
        public String giftCount;
        public String giftImg;
        public String giftName;
        public String giftNameEnd;
        public String giftNameStart;
        public String headImg;
        public String nickname;
        public String sex;
        public String showType;
        public String toHeadImg;
        public String toNickname;
        public String toSex;
        public String toUserId;
        public String userId;

        public String getActivityType() {
            return activityType;
        }

        public String getContent() {
            return content;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNameEnd() {
            return giftNameEnd;
        }

        public String getGiftNameStart() {
            return giftNameStart;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getShowType() {
            return showType;
        }

        public String getToHeadImg() {
            return toHeadImg;
        }

        public String getToNickname() {
            return toNickname;
        }

        public String getToSex() {
            return toSex;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
