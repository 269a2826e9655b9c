/*
 * Holds one other user's profile summary and is the type of QueryUserInfoBean.otherUserMap. Fields
 * are public and have getters but no setters, so values arrive by field writes, for example from
 * deserialization, rather than through methods. Every field is a String except age. Flags such as
 * isOnline, approve and status therefore stay text, and callers compare them with equals instead
 * of reading them as booleans.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OtherUserInfoMapBean implements Serializable {
    /**
     * A primitive int, so a missing age reads as 0 rather than null, unlike every String field
     * below.
     */
    public int age;
    public String approve;
    public String city;
    public String costLevel;
    public String desc;
    public String greetImgUrl;
    public String headImg;
    public String identityId;
    public String incomeLevel;
    public String isOnline;
    public String nickname;
    public String otherUserId;
    public String sex;
    public String status;

    public int getAge() {
        return age;
    }

    public String getApprove() {
        return approve;
    }

    public String getCity() {
        return city;
    }

    public String getCostLevel() {
        return costLevel;
    }

    public String getDesc() {
        return desc;
    }

    public String getGreetImgUrl() {
        return greetImgUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIncomeLevel() {
        return incomeLevel;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }
}
