/*
 * Wraps a pushed message whose data part carries one gift, read as getData().getGift(); both
 * levels are Serializable, so the whole object can be put in a Bundle or Intent.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class AnimalMsgBean implements Serializable {
    public AnimalMsgDataBean data;

    public AnimalMsgDataBean getData() {
        return data;
    }

    public static class AnimalMsgDataBean implements Serializable {
        public GiftBean.GiftListBean gift;

        public GiftBean.GiftListBean getGift() {
            return gift;
        }
    }
}
