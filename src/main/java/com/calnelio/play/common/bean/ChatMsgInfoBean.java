/*
 * Holds chat details between two users: an intimacy number, rule text, block status, images,
 * friend status, a user info list, a video link, charge data for both sides, a diamond string and
 * a ban status. The three constructors each fill an overlapping subset of these fields, and any
 * field they leave out stays null, or 0.0 for intimate. Only getChatPlatformRule guards against
 * null.
 */
package com.calnelio.play.common.bean;

import java.util.List;

public class ChatMsgInfoBean {

    /**
     * Public, static and not final, so any code can reassign it and every later comparison sees
     * the new value.
     */
    public static String USER_STATUS_ONLINE = "1";

    private double intimate;
    private String chatPlatformRule;
    private UserBlackStatusBean userBlackStatus;
    private List<UserImgsBean> imgList;
    private String friendStatus;
    private List<OtherUserInfoMapBean> userInfo;
    public String videoUrl;

    /**
     * No constructor sets the two charge fields; they stay null until assigned directly.
     */
    public UserChargeBean userCharge;
    public UserChargeBean toUserCharge;

    private String friendDiamond;

    public String banStatus;

    public String getBanStatus() {
        return banStatus;
    }

    public void setBanStatus(String banStatus) {
        this.banStatus = banStatus;
    }

    /**
     * Leaves friendDiamond, banStatus and both charge fields null.
     */
    public ChatMsgInfoBean(double intimate, String chatPlatformRule, UserBlackStatusBean userBlackStatus, List<UserImgsBean> imgList, String friendStatus, List<OtherUserInfoMapBean> userInfo, String videoUrl) {
        this.intimate = intimate;
        this.chatPlatformRule = chatPlatformRule;
        this.userBlackStatus = userBlackStatus;
        this.imgList = imgList;
        this.friendStatus = friendStatus;
        this.userInfo = userInfo;
        this.videoUrl = videoUrl;
    }

    public ChatMsgInfoBean(double intimate, String chatPlatformRule, UserBlackStatusBean userBlackStatus, List<UserImgsBean> imgList, String friendStatus, List<OtherUserInfoMapBean> userInfo, String videoUrl, String friendDiamond) {
        this.intimate = intimate;
        this.chatPlatformRule = chatPlatformRule;
        this.userBlackStatus = userBlackStatus;
        this.imgList = imgList;
        this.friendStatus = friendStatus;
        this.userInfo = userInfo;
        this.videoUrl = videoUrl;
        this.friendDiamond = friendDiamond;
    }

    /**
     * Same as the seven-argument form but without videoUrl, which stays null.
     */
    public ChatMsgInfoBean(double intimate, String chatPlatformRule, UserBlackStatusBean userBlackStatus, List<UserImgsBean> imgList, String friendStatus, List<OtherUserInfoMapBean> userInfo) {
        this.intimate = intimate;
        this.chatPlatformRule = chatPlatformRule;
        this.userBlackStatus = userBlackStatus;
        this.imgList = imgList;
        this.friendStatus = friendStatus;
        this.userInfo = userInfo;
    }

    public ChatMsgInfoBean() {
    }

    public String getChatPlatformRule() {
        // Turns a null rule into an empty string; the other getters return null as it is stored.
        return chatPlatformRule == null ? "" : chatPlatformRule;
    }

    public String getFriendDiamond() {
        return friendDiamond;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this bean; the result may also be
     * null.
     */
    public List<UserImgsBean> getImgList() {
        return imgList;
    }

    public double getIntimate() {
        return intimate;
    }

    public UserBlackStatusBean getUserBlackStatus() {
        return userBlackStatus;
    }

    /**
     * Like getImgList, returns the stored list or null, not a copy.
     */
    public List<OtherUserInfoMapBean> getUserInfo() {
        return userInfo;
    }

    public void setChatPlatformRule(String chatPlatformRule) {
        this.chatPlatformRule = chatPlatformRule;
    }

    public void setFriendDiamond(String friendDiamond) {
        this.friendDiamond = friendDiamond;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setImgList(List<UserImgsBean> imgList) {
        this.imgList = imgList;
    }

    public void setIntimate(double intimate) {
        this.intimate = intimate;
    }

    public void setUserBlackStatus(UserBlackStatusBean userBlackStatus) {
        this.userBlackStatus = userBlackStatus;
    }

    public void setUserInfo(List<OtherUserInfoMapBean> userInfo) {
        this.userInfo = userInfo;
    }
}
