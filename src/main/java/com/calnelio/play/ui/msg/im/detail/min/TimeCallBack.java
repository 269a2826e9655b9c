package com.calnelio.play.ui.msg.im.detail.min;

/** Receives the running call time as "mm:ss". */
public interface TimeCallBack {
    void runTime(String time);
}
