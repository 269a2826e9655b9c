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
    public String imgList;
    public String imgNum;
    public String intimate;
    public String like;
    public String needFaceDetection;
    public String newUserTextPrice;
    public String newUserVideoPrice;
    public String newUserVoicePrice;
    public String otherCostList;
    public OtherUserInfoMapBean otherUserMap;
    public String showText;
    public String toUserCharge;
    public String totalCost;
    public String userActiveDays;
    public OtherUserInfoBean.OtherUserInfoUserAudioBean userAudio;
    public UserBlackStatusBean userBlackStatus;
    public ChatRoomBalanceBean.ChatRoomBalanceUserChargeBean userCharge;
    public String userCostDiscountsMin;
    public int userDiamond;
    public String userDynamicList;
    public String userDynamicNum;
    public String userGiftList;
    public String userGuardAngel;
    public String userGuardStatus;
    public String userGuardSwitch;
    public String userInfoItemList;
    public OtherUserInfoBean.UserVideoBean userVideo;
    public UserWechat userWechat;
    public String videoAstrict;
    public String voiceAstrict;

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

    public static class UserDynamic implements Serializable {
        public String dynamicImgs;
        public String dynamicTitle;
    }
}
