package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ActivityMessageBean implements Serializable {
    public ActivityMessageActionBean action;
    public ActivityMessageActivityMapBean activityMap;

    public ActivityMessageActionBean getAction() {
        return action;
    }

    public ActivityMessageActivityMapBean getActivityMap() {
        return activityMap;
    }

    public static class ActivityMessageActionBean implements Serializable {
        public String diamond;
        public String isShow;

        public String getDiamond() {
            return diamond;
        }

        public String getIsShow() {
            return isShow;
        }
    }

    public static class ActivityMessageActivityMapBean implements Serializable {
        public String id;
        public String skipUrl;

        public String getId() {
            return id;
        }

        public String getSkipUrl() {
            return skipUrl;
        }
    }
}
