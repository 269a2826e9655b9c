/*
 * Groups evaluation items into two lists, satisfaction and disappointment. Both element types
 * extend EvaluateItem, so an item in either group has the same title, id and code, plus a check
 * flag that can be changed.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateItemBean implements Serializable {

    /** 一个评价项: 满意与不满意两组的项目字段相同 */
    public static class EvaluateItem implements Serializable {
        /**
         * The only field with a setter; a new item starts unchecked (false).
         */
        public boolean check;
        public String evaluateTitle;
        public String id;
        public String code;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getEvaluateTitle() {
            return evaluateTitle;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * These empty subclasses add nothing; they only give each list its own element type.
     */
    public static class DisappointmentEvaluateItemBean extends EvaluateItem {
    }

    public static class SatisfactionEvaluateItemBean extends EvaluateItem {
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
