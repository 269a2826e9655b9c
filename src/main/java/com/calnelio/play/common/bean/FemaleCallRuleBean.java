/*
 * Holds four call-rule strings, all set together by the constructor: allowDialing,
 * needFaceDetection, showText and chatFaceDetection.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class FemaleCallRuleBean implements Serializable {
    public String allowDialing;
    public String needFaceDetection;
    public String showText;
    public String chatFaceDetection;

    /**
     * The parameter order differs from the field order, with showText second and needFaceDetection
     * third, so swapping the arguments mixes the values without any error.
     */
    public FemaleCallRuleBean(String allowDialing, String showText, String needFaceDetection, String chatFaceDetection) {
        this.allowDialing = allowDialing;
        this.showText = showText;
        this.needFaceDetection = needFaceDetection;
        this.chatFaceDetection = chatFaceDetection;
    }

    public String getAllowDialing() {
        return allowDialing;
    }

    public String getNeedFaceDetection() {
        return needFaceDetection;
    }

    public String getShowText() {
        return showText;
    }
}
