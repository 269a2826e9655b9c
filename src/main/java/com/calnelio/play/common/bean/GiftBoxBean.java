/*
 * Pairs an intimate value, kept as a string, with one box gift of type GiftBean.GiftListBean, each
 * readable through the field or the getter.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class GiftBoxBean implements Serializable {
    public String intimate;
    public GiftBean.GiftListBean boxGift;

    public String getIntimate() {
        return intimate;
    }

    public GiftBean.GiftListBean getBoxGift() {
        return boxGift;
    }
}
