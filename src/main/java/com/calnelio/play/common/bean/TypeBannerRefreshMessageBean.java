/*
 * Holds a type string and a nested data object whose only value is bannerLocation, matching the
 * JSON shape in the field comment; all fields are null until set.
 */
package com.calnelio.play.common.bean;

public class TypeBannerRefreshMessageBean {
    /**
     * "type":"6",
     * "data":{ "bannerLocation":"10" }
     */
    private DateBean data;
    private String type;

    public DateBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DateBean {

        private String bannerLocation ;

        public String getBannerLocation() {
            return bannerLocation;
        }

        public void setBannerLocation(String bannerLocation) {
            this.bannerLocation = bannerLocation;
        }
    }

}
