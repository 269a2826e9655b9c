/*
 * Stores five int settings, sbBeautyWhite, sbBeautySkin, sbBeautyFace, sbBeautyRed and
 * sbBeautyEye, each with a getter and a setter; the object can be serialized as a whole.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class BeautifulConfigBean implements Serializable {
    /**
     * A new instance holds 0 for each value, and the setters accept any int, negatives included,
     * because nothing here checks a range.
     */
    private int sbBeautyWhite;
    private int sbBeautySkin;
    private int sbBeautyFace;
    private int sbBeautyRed;
    private int sbBeautyEye;

    public int getSbBeautyWhite() {
        return sbBeautyWhite;
    }

    public void setSbBeautyWhite(int sbBeautyWhite) {
        this.sbBeautyWhite = sbBeautyWhite;
    }

    public int getSbBeautySkin() {
        return sbBeautySkin;
    }

    public void setSbBeautySkin(int sbBeautySkin) {
        this.sbBeautySkin = sbBeautySkin;
    }

    public int getSbBeautyFace() {
        return sbBeautyFace;
    }

    public void setSbBeautyFace(int sbBeautyFace) {
        this.sbBeautyFace = sbBeautyFace;
    }

    public int getSbBeautyRed() {
        return sbBeautyRed;
    }

    public void setSbBeautyRed(int sbBeautyRed) {
        this.sbBeautyRed = sbBeautyRed;
    }

    public int getSbBeautyEye() {
        return sbBeautyEye;
    }

    public void setSbBeautyEye(int sbBeautyEye) {
        this.sbBeautyEye = sbBeautyEye;
    }
}
