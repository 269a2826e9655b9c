package com.calnelio.play.ui.mine.info.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserInfoData implements Serializable {
    public String actionType;
    public String costLevel;
    public String identityId;
    public String imgList;
    public String incomeLevel;
    public String nickName;
    public UserInfoDataOtherUserMapBean otherUserMap;
    public String userDynamicList;
    public String userDynamicNum;
    public String userGiftList;
    public String userImgNum;
    public String userInfoItemList;

    public static class UserInfoDataOtherUserMapBean implements Serializable {
    }
}
