package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class BannerListBean implements Serializable {
    public List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean implements Serializable {
        public String bannerImgUrl;
        public String bannerName;
        public String bannerUrl;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getBannerName() {
            return bannerName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }
    }
}
