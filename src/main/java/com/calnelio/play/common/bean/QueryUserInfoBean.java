/*
 * Gathers the data about one other user into a single bean. It reuses types from other files:
 * OtherUserInfoMapBean for the profile, UserImgsBean for images, OtherUserInfoBean's gift, info,
 * audio and video types, UserChargeBean and a ChatRoomBalanceBean charge type for prices,
 * UserBlackStatusBean, and UserWechat. Fields are public and have no accessors at the top level.
 * Most values are Strings even where they hold counts or prices.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class QueryUserInfoBean implements Serializable {
    public String allowDialing;
    public String autoplay;
    public String banStatus;
    public String chatFaceDetection;
    public String costUserCount;
    public String friendStatus;
    public String hideCostStatus;
    public List<UserImgsBean> imgList;
    public String imgNum;
    /**
     * intimate, videoAstrict and voiceAstrict are doubles and userDiamond is an int, so each reads
     * 0 when missing rather than null.
     */
    public double intimate;
    public String like;
    public String needFaceDetection;
    public String newUserTextPrice;
    public String newUserVideoPrice;
    public String newUserVoicePrice;
    public String otherCostList;
    public OtherUserInfoMapBean otherUserMap;
    public String showText;
    public UserChargeBean toUserCharge;
    public String totalCost;
    public String userActiveDays;
    public OtherUserInfoBean.OtherUserInfoUserAudioBean userAudio;
    public UserBlackStatusBean userBlackStatus;
    public ChatRoomBalanceBean.ChatRoomBalanceUserChargeBean userCharge;
    public String userCostDiscountsMin;
    public int userDiamond;
    public List<UserDynamic> userDynamicList;
    public String userDynamicNum;
    public List<OtherUserInfoBean.GiftBean> userGiftList;
    public String userGuardAngel;
    public String userGuardStatus;
    public String userGuardSwitch;
    public List<OtherUserInfoBean.InfoItem> userInfoItemList;
    public OtherUserInfoBean.UserVideoBean userVideo;
    public UserWechat userWechat;
    public double videoAstrict;
    public double voiceAstrict;

    public static class QueryUserInfoOtherUserMapBean implements Serializable {
        public String age;
        public String sex;

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }
    }

    /**
     * Has no getters, so callers read the fields directly; dynamicImgs is a single String, not a
     * list.
     */
    public static class UserDynamic implements Serializable {
        public String dynamicImgs;
        public String dynamicTitle;
    }
}
