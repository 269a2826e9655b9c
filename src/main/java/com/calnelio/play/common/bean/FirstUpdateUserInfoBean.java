/*
 * Five public string fields and no methods: diamond, head image, nickname, one-click gift and
 * video card count.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class FirstUpdateUserInfoBean implements Serializable {
    public String diamond;
    public String headImg;
    public String nickName;
    public String oneClickGift;
    public String videoCardNum;
}
