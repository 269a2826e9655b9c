package com.calnelio.play.ui.home.bean;

/** The gift that unlocks a user's WeChat number: id, picture, name and price in diamonds. */
public class WxGiftBean {
    private String giftId;
    private String giftImage;
    private String giftName;
    private int giftPrice;

    public String getGiftId() {
        return giftId;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }
}
