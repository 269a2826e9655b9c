package com.calnelio.play.ui.mine.info.bean;

import com.calnelio.play.common.bean.OtherUserInfoBean;
import com.calnelio.play.common.bean.QueryUserInfoBean;
import com.calnelio.play.common.bean.UserImgsBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of a profile's sections (UserTagAdapter): itemType 1 a section title (with count), 4 a
 * tag, 2 a picture or a moment, 5 a gift, 6 an empty note; dataType says which section it belongs to.
 */
public class UserInfoSection implements Serializable, MultiItemEntity {
    public int itemType;
    public int dataType;
    public String sectionTitle;
    public int count;
    public boolean isShowMore;
    public OtherUserInfoBean.InfoItem infoItem;
    public UserImgsBean img;
    public QueryUserInfoBean.UserDynamic dynamic;
    public OtherUserInfoBean.GiftBean giftBean;

    @Override
    public int getItemType() {
        return itemType;
    }
}
