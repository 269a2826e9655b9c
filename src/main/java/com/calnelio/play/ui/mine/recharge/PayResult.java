package com.calnelio.play.ui.mine.recharge;

/** The answer of an Alipay payment, read from the map PayTask returns. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
