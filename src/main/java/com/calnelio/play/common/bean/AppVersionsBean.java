package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class AppVersionsBean implements Serializable {
    public AppVersionDataDataBean appVersions;

    public AppVersionDataDataBean getAppVersions() {
        return appVersions;
    }

    public void setAppVersions(AppVersionDataDataBean appVersions) {
        this.appVersions = appVersions;
    }
}
