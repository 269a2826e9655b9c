package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class IsDiscountBean implements Serializable {
    public DiscountBean isDiscount;

    public DiscountBean getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(DiscountBean isDiscount) {
        this.isDiscount = isDiscount;
    }
}
