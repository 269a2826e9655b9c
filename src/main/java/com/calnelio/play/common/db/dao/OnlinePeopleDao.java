/*
 * Stores received online-users notices per user and tracks whether each was read. insert adds one
 * notice and getNotReadCount counts a user's rows with read = 0. getAll lists them by arrival
 * time, and setRead sets read to 1 on all of that user's rows. After setRead for a user,
 * getNotReadCount for the same user returns 0 until a new unread notice is inserted.
 */
package com.calnelio.play.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnelio.play.common.db.entity.OnlinePeopleEntity;

import java.util.ArrayList;
import java.util.List;

public class OnlinePeopleDao {
    private final SQLiteOpenHelper db;
    private final String table;

    public OnlinePeopleDao(SQLiteOpenHelper db, String table) {
        this.db = db;
        this.table = table;
    }

    public void insert(OnlinePeopleEntity e) {
        ContentValues v = new ContentValues();
        v.put("content", e.content);
        v.put("userId", e.userId);
        v.put("read", e.read);
        v.put("requestTime", e.requestTime);
        e._id = db.getWritableDatabase().insert(table, null, v);
    }

    /** The number of unread notices of this user. */
    public int getNotReadCount(String userId) {
        // Only rows whose read is exactly 0 are counted, so any other value, not just 1, counts as
        // read.
        return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table, "userId = ? AND read = 0",
                new String[]{String.valueOf(userId)});
    }

    /** The notices of this user, oldest first. */
    public List<OnlinePeopleEntity> getAll(String userId) {
        List<OnlinePeopleEntity> list = new ArrayList<>();
        // requestTime is sorted ascending, the default direction, so the oldest notice comes
        // first. Rows with equal times come back in no fixed order.
        try (Cursor c = db.getReadableDatabase().query(table, null, "userId = ?", new String[]{String.valueOf(userId)},
                null, null, "requestTime")) {
            while (c.moveToNext()) {
                OnlinePeopleEntity e = new OnlinePeopleEntity();
                e._id = c.getLong(c.getColumnIndexOrThrow("_id"));
                e.content = c.getString(c.getColumnIndexOrThrow("content"));
                e.userId = c.getString(c.getColumnIndexOrThrow("userId"));
                e.read = c.getInt(c.getColumnIndexOrThrow("read"));
                e.requestTime = c.getLong(c.getColumnIndexOrThrow("requestTime"));
                list.add(e);
            }
        }
        return list;
    }

    /** Marks every notice of this user read. */
    public void setRead(String userId) {
        ContentValues v = new ContentValues();
        v.put("read", 1);
        // Every row of the user is updated, whatever its current value; rows already at 1 are
        // rewritten unchanged.
        db.getWritableDatabase().update(table, v, "userId = ?", new String[]{String.valueOf(userId)});
    }
}
