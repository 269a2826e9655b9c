package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Describes one gift as public fields. diamond and giftPrice are ints that read 0 when missing,
 * while intimate and the other fields are Strings.
 */
public class WebGift implements Serializable {
    public int diamond;
    public String intimate;
    public String giftId;
    public String giftName;
    public String giftImage;
    public String giftAnimate;
    public String giftTag;
    public int giftPrice;
}
