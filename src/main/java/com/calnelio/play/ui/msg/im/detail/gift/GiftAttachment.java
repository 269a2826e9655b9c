package com.calnelio.play.ui.msg.im.detail.gift;

import com.calnelio.play.common.bean.GiftBean;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A gift sent in a chat or a call, carried as the custom attachment of an IM message. For a blind
 * box, mBoxGiftBean is the gift the box opened to.
 */
public class GiftAttachment implements MsgAttachment {
    private GiftBean.GiftListBean giftListBean;
    private String giftImg;
    private String giftTitle;
    public GiftBean.GiftListBean mBoxGiftBean;
    /** Play the gift's own animation after the box has opened. Local only. */
    public transient boolean showLottieAnim;

    public GiftBean.GiftListBean getGiftListBean() {
        return giftListBean;
    }

    public void setGiftListBean(GiftBean.GiftListBean giftListBean) {
        this.giftListBean = giftListBean;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
