package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class AppVersionDataDataBean implements Serializable {
    public String app_url;
    public String constraint;
    public String versionsDetails;
    public int versions_code;

    public String getApp_url() {
        return app_url;
    }

    public String getConstraint() {
        return constraint;
    }

    public String getVersionsDetails() {
        return versionsDetails;
    }

    public int getVersions_code() {
        return versions_code;
    }
}
