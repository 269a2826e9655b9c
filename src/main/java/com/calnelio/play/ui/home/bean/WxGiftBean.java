package com.calnelio.play.ui.home.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class WxGiftBean implements Serializable {
    public String giftId;
    public String giftImage;
    public String giftName;
    public int giftPrice;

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
