package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class SignBean implements Serializable {
    public int day;
    public List<Object> signs;

    public static class SignsBean implements Serializable {
        public int day;
        public int flag;
    }
}
