/*
 * Checks that getNotReadCount counts only the given user's rows whose read flag is 0. It does this
 * by inserting rows straight through the DAO taken from DaoProvider and comparing the result with
 * hand-counted totals.
 */
package com.calnelio.play.common.db;

import static org.junit.Assert.assertEquals;

import com.calnelio.play.common.db.dao.OnlinePeopleDao;
import com.calnelio.play.common.db.entity.OnlinePeopleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The online-notice badge counts only the unread notices of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DaoProviderTest {

    /**
     * Builds one row for the user with the given read flag and inserts it. The content field gets
     * an empty JSON array so the row is complete.
     */
    private static void insert(OnlinePeopleDao dao, String userId, int read) {
        OnlinePeopleEntity e = new OnlinePeopleEntity();
        e.userId = userId;
        e.read = read;
        e.content = "[]";
        dao.insert(e);
    }

    @Test
    public void notReadCountIsPerUserAndUnreadOnly() {
        OnlinePeopleDao dao = DaoProvider.getOnlinePeopleDao();
        insert(dao, "u1", 0);
        insert(dao, "u1", 0);
        insert(dao, "u1", 1);
        insert(dao, "u2", 0);
        // u1 has three rows and one of them is read, so the count is 2. The single u2 row is left
        // out because it belongs to another user.
        assertEquals(2, dao.getNotReadCount("u1"));
        // A user with no rows at all gives 0.
        assertEquals(0, dao.getNotReadCount("u3"));
    }
}
