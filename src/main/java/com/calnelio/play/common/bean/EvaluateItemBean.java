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
            public String id;
        public String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public void setCheck(boolean check) {
            this.check = check;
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
            public String id;
        public String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
}
    public List<SatisfactionEvaluateItemBean> satisfactionEvaluateItem;
    public List<DisappointmentEvaluateItemBean> disappointmentEvaluateItem;

    public List<SatisfactionEvaluateItemBean> getSatisfactionEvaluateItem() {
        return satisfactionEvaluateItem;
    }

    public List<DisappointmentEvaluateItemBean> getDisappointmentEvaluateItem() {
        return disappointmentEvaluateItem;
    }
}
