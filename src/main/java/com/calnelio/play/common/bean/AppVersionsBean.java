package com.calnelio.play.common.bean;

/** Reply of appVersions: the newest version the server offers. */
public class AppVersionsBean {
    private AppVersionDataDataBean appVersions;

    public AppVersionDataDataBean getAppVersions() {
        return appVersions;
    }

    public void setAppVersions(AppVersionDataDataBean appVersions) {
        this.appVersions = appVersions;
    }
}
