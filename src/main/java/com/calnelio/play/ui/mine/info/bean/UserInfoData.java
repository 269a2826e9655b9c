/*
 * Holds one user's profile as plain public fields: levels, nickname, identity, pictures, moments,
 * gifts and info items, the picture and moment counts as strings, and actionType. As a
 * Serializable it can be passed whole as an Intent extra.
 */
package com.calnelio.play.ui.mine.info.bean;

import com.calnelio.play.common.bean.OtherUserInfoBean;
import com.calnelio.play.common.bean.OtherUserInfoMapBean;
import com.calnelio.play.common.bean.QueryUserInfoBean;
import com.calnelio.play.common.bean.UserImgsBean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserInfoData implements Serializable {
    public int actionType;
    public String costLevel;
    public String identityId;
    public List<UserImgsBean> imgList;
    public String incomeLevel;
    public String nickName;
    public OtherUserInfoMapBean otherUserMap;
    public List<QueryUserInfoBean.UserDynamic> userDynamicList;
    public String userDynamicNum;
    public List<OtherUserInfoBean.GiftBean> userGiftList;
    public String userImgNum;
    public List<OtherUserInfoBean.InfoItem> userInfoItemList;
}
