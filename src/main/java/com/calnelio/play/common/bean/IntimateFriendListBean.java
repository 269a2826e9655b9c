/*
 * Holds a list of IntimateFriendEntity rows from the db entity package, together with a queryDate
 * string.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import com.calnelio.play.common.db.entity.IntimateFriendEntity;
import java.util.Collection;
import java.util.List;

public class IntimateFriendListBean implements Serializable {
    public List<IntimateFriendEntity> intimateFriendList;
    /**
     * A string, so any date format passes through unchecked.
     */
    public String queryDate;

    public List<IntimateFriendEntity> getIntimateFriendList() {
        return intimateFriendList;
    }

    public String getQueryDate() {
        return queryDate;
    }
}
