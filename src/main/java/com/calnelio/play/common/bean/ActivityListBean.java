package com.calnelio.play.common.bean;

/** One activity entry: name, icon, page and where it shows. */
public class ActivityListBean {
    public String activityName;
    public String homeView;
    public String isClose;
    public String activityIcon;
    public String activityUrl;
    public String activityId;
    public String callView;
    public String screen;
}
