/*
 * Holds two double limits, video and voice, and a face-detection string, all set by the one
 * constructor; only the video limit has a getter.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;

public class IntimateRuleBean implements Serializable {
    public double videoAstrict;
    public double voiceAstrict;
    public String needFaceDetection;

    public IntimateRuleBean(double videoAstrict, double voiceAstrict, String needFaceDetection) {
        this.videoAstrict = videoAstrict;
        this.voiceAstrict = voiceAstrict;
        this.needFaceDetection = needFaceDetection;
    }

    public double getVideoAstrict() {
        return videoAstrict;
    }
}
