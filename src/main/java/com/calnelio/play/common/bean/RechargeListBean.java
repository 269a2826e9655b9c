package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RechargeListBean implements Serializable {
    public int diamond;

    public int getDiamond() {
        return diamond;
    }

    public static class RechargeListDTO implements Serializable {
    }
}
