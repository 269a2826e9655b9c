/*
 * Lists banners, each with an image address, a target address and a name, all read-only through
 * getters.
 */
package com.calnelio.play.common.bean;

import java.util.List;

/** The banners of one place in the app (location "1" recommend, "2" nearby). */
public class BannerListBean {
    /**
     * Private with no setter, so from outside only reflection can fill it; until then it stays
     * null.
     */
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private String bannerImgUrl;
        private String bannerUrl;
        private String bannerName;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getBannerName() {
            return bannerName;
        }
    }
}
