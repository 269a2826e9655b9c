/*
 * Holds a selected id and a current flag; isCurrent() reads the public field of the same name and
 * setCurrent writes it.
 */
package com.calnelio.play.common.bean;

public class SelectPageBean {

    public int selectId;
    public boolean isCurrent;

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }
}
