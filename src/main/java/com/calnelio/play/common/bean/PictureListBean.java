/*
 * Wraps a list of image URLs, each held in an ImgsBean. UserCallInfoBean reuses ImgsBean for its
 * own imgs list.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class PictureListBean implements Serializable {
    public List<ImgsBean> imgs;

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public static class ImgsBean implements Serializable {
        public String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
