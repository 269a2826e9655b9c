package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.List;

/** The 7-day sign-in: today's day (1-based) and each day's state (flag "1" signed, "2" not yet). */
public class SignBean implements Serializable {
    public int day;
    public List<SignsBean> signs;

    public static class SignsBean implements Serializable {
        public String flag;
        public int day;
    }
}
