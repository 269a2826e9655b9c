package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class EvaluateItemBean implements Serializable {

    public static class DisappointmentEvaluateItemBean implements Serializable {
        public boolean check;
        public String evaluateTitle;

        public boolean isCheck() {
            return check;
        }

        public String getEvaluateTitle() {
            return evaluateTitle;
        }
    }

    public static class SatisfactionEvaluateItemBean implements Serializable {
        public boolean check;
        public String evaluateTitle;

        public boolean isCheck() {
            return check;
        }

        public String getEvaluateTitle() {
            return evaluateTitle;
        }
    }
}
