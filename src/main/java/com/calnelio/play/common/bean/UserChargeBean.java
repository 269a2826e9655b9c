/*
 * Two int video prices with getters; this is the type of QueryUserInfoBean.toUserCharge, and a
 * missing price reads 0.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserChargeBean implements Serializable {
    public int priceVideo;
    public int priceVideoDiamond;

    public int getPriceVideo() {
        return priceVideo;
    }

    public int getPriceVideoDiamond() {
        return priceVideoDiamond;
    }
}
