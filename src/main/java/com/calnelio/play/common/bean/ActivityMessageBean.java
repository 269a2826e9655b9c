/*
 * Holds a reply in two parts that can only be read through getters: an activity with an id and a
 * page link, and an action with a show flag and a diamond amount, all kept as strings.
 */
package com.calnelio.play.common.bean;

/** A new-user activity: its page and, for men, the diamonds the dialog offers. */
public class ActivityMessageBean {
    private ActivityMap activityMap;
    private Action action;

    public ActivityMap getActivityMap() {
        return activityMap;
    }

    public Action getAction() {
        return action;
    }

    public static class ActivityMap {
        private String id;
        private String skipUrl;

        public String getId() {
            return id;
        }

        public String getSkipUrl() {
            return skipUrl;
        }
    }

    public static class Action {
        /**
         * The flag is a string, so callers compare text rather than test a boolean.
         */
        private String isShow;
        private String diamond;

        public String getIsShow() {
            return isShow;
        }

        public String getDiamond() {
            return diamond;
        }
    }
}
