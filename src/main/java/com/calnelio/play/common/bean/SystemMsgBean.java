/*
 * Describes a system message's link: a title, a click type, a target URL and webNavigationBar. All
 * values are Strings that are read through getters only, so onClickType must be compared as text.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class SystemMsgBean implements Serializable {
    public String id;
    public String linkTitle;
    public String onClickType;
    public String onClickUrl;
    public String webNavigationBar;

    public String getId() {
        return id;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getOnClickType() {
        return onClickType;
    }

    public String getOnClickUrl() {
        return onClickUrl;
    }

    public String getWebNavigationBar() {
        return webNavigationBar;
    }
}
