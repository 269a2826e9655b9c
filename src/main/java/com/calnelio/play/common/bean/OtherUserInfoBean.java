/*
 * Holds another user's profile as public fields. These include status strings (friend, like,
 * autoplay, guard angel, WeChat switch), media objects (audio, video, images, dynamics), gift, tag
 * and info lists, and counts kept as text. Many string fields have only setters and several fields
 * have neither a getter nor a setter, so readers mostly use the public fields. Nested types
 * describe a gift, a profile tag, an audio clip and a video.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OtherUserInfoBean implements Serializable {
    public String autoplay;
    public String costUserCount;
    public String friendStatus;
    public String hideCostStatus;
    public String like;
    /**
     * A single string, not a list.
     */
    public String otherCostList;
    public OtherUserInfoMapBean otherUserMap;
    public OtherUserInfoUserAudioBean userAudio;
    /**
     * The object fields such as this one have both a getter and a setter, while most string fields
     * have only a setter.
     */
    public UserBlackStatusBean userBlackStatus;
    /**
     * Inside this class the simple name GiftBean means the nested type below, which hides any
     * package-level GiftBean, so this list holds only that nested type.
     */
    public List<GiftBean> userGiftList;
    public String userGuardAngel;
    public List<UserImgsBean> userImgs;
    /**
     * Holds InfoItem tags; userInfoList next to it holds plain strings, so the two are filled and
     * read separately.
     */
    public List<InfoItem> userInfoItemList;
    public List<String> userInfoList;
    public UserVideoBean userVideo;
    /**
     * A count kept as text.
     */
    public String userDynamicNum;
    /**
     * The element type is the UserDynamic type nested in QueryUserInfoBean.
     */
    public List<QueryUserInfoBean.UserDynamic> userDynamicList;
    public String userWechatSwitch;

    public String getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(String autoplay) {
        this.autoplay = autoplay;
    }

    public void setCostUserCount(String costUserCount) {
        this.costUserCount = costUserCount;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setHideCostStatus(String hideCostStatus) {
        this.hideCostStatus = hideCostStatus;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setOtherCostList(String otherCostList) {
        this.otherCostList = otherCostList;
    }

    public OtherUserInfoMapBean getOtherUserMap() {
        return otherUserMap;
    }

    public void setOtherUserMap(OtherUserInfoMapBean otherUserMap) {
        this.otherUserMap = otherUserMap;
    }

    public OtherUserInfoUserAudioBean getUserAudio() {
        return userAudio;
    }

    public void setUserAudio(OtherUserInfoUserAudioBean userAudio) {
        this.userAudio = userAudio;
    }

    public UserBlackStatusBean getUserBlackStatus() {
        return userBlackStatus;
    }

    public void setUserBlackStatus(UserBlackStatusBean userBlackStatus) {
        this.userBlackStatus = userBlackStatus;
    }

    public void setUserGiftList(List<GiftBean> userGiftList) {
        this.userGiftList = userGiftList;
    }

    public void setUserGuardAngel(String userGuardAngel) {
        this.userGuardAngel = userGuardAngel;
    }

    public List<UserImgsBean> getUserImgs() {
        return userImgs;
    }

    public void setUserImgs(List<UserImgsBean> userImgs) {
        this.userImgs = userImgs;
    }

    public void setUserInfoItemList(List<InfoItem> userInfoItemList) {
        this.userInfoItemList = userInfoItemList;
    }

    public void setUserInfoList(List<String> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public UserVideoBean getUserVideo() {
        return userVideo;
    }

    public void setUserVideo(UserVideoBean userVideo) {
        this.userVideo = userVideo;
    }

    public static class GiftBean implements Serializable {
        public String JsonUtils;
        public String image;
        public String name;
        /**
         * image, name and count are all strings, so count must be parsed before any arithmetic.
         */
        public String count;
    }

    /** A profile tag: type 8 luxury level, 9 charm level, others plain; item is its title, value its text. */
    public static class InfoItem implements Serializable {
        /**
         * An int, so a missing type reads as 0 and falls in the plain group.
         */
        public int type;
        public String item;
        public String value;
    }

    public static class OtherUserInfoUserAudioBean implements Serializable {
        /**
         * The duration is a string, so it has to be parsed before it can be used as a number.
         */
        public String audioTime;
        public String audioUrl;

        public String getAudioTime() {
            return audioTime;
        }

        public String getAudioUrl() {
            return audioUrl;
        }
    }


    public static class UserVideoBean implements Serializable {
        public String videoUrl;
        /**
         * Has no getter, unlike videoUrl, so readers use the field directly.
         */
        public String viewable;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
