package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ActivityListBean implements Serializable {
    public String activityIcon;
    public String activityName;
    public String activityUrl;
    public String homeView;
    public String isClose;
    public String activityId;
    public String callView;
    public String screen;
}
