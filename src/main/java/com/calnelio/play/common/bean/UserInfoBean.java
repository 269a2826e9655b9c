/*
 * Holds one user's account record as public fields with no accessors. Only age (int) and
 * isUserService (boolean) are primitives and default to 0 and false. diamond, giveDiamond,
 * videoCardNum and the flag fields are Strings and must be parsed before any arithmetic or
 * comparison.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserInfoBean implements Serializable {
    public String activityTask;
    public int age;
    public String approve;
    public String diamond;
    public String giveDiamond;
    public String headImg;
    public String identityId;
    public String imPwd;
    public String isBandPhone;
    public String isDiscount;
    public String isRegister;
    public boolean isUserService;
    public String lockStatus;
    public String lockTime;
    public String nickName;
    public String oneClickGift;
    public String pwd;
    public String registerGift;
    public String remark;
    public String sex;
    public String tk;
    public String userId;
    public String userInfoKey;
    public String videoCardNum;
}
