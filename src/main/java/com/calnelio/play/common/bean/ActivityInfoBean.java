package com.calnelio.play.common.bean;

import java.util.List;

/** The running activities (home entries such as 交友攻略). */
public class ActivityInfoBean {
    public List<ActivityListBean> activityList;
}
