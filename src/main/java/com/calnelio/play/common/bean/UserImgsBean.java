/*
 * Holds one image URL; it is the element type of QueryUserInfoBean.imgList.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserImgsBean implements Serializable {
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

}
