package com.calnelio.play.common.bean;

/** A released version: its code, whether the update is forced ("1"), what changed and where to get it. */
public class AppVersionDataDataBean {
    private int versions_code;
    private String constraint;
    private String versionsDetails;
    private String app_url;

    public int getVersions_code() {
        return versions_code;
    }

    public String getConstraint() {
        return constraint;
    }

    public String getVersionsDetails() {
        return versionsDetails;
    }

    public String getApp_url() {
        return app_url;
    }
}
