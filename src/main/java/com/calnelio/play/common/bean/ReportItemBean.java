/*
 * Holds a phone String and a list of complaint options, each with an id and a display name.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ReportItemBean implements Serializable {
    /**
     * Because of the wildcard type, callers can read the items as ComplainItemsBean but cannot add
     * to the collection, apart from null.
     */
    public Collection<? extends ComplainItemsBean> complainItems;
    public String phone;

    public Collection<? extends ComplainItemsBean> getComplainItems() {
        return complainItems;
    }

    public String getPhone() {
        return phone;
    }

    public static class ComplainItemsBean implements Serializable {
        public String complainName;
        public String id;

        public String getComplainName() {
            return complainName;
        }

        public String getId() {
            return id;
        }
    }
}
