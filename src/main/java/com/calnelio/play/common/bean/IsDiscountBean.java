/*
 * Wraps one DiscountBean, read and replaced through its getter and setter; it is null until set.
 */
package com.calnelio.play.common.bean;

/** Reply of isDiscount. */
public class IsDiscountBean {
    private DiscountBean isDiscount;

    public DiscountBean getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(DiscountBean isDiscount) {
        this.isDiscount = isDiscount;
    }
}
