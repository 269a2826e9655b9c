package com.calnelio.play.common.db.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnelio.play.common.db.entity.OnlinePeopleEntity;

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
        return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table, "userId = ? AND read = 0",
                new String[]{String.valueOf(userId)});
    }
}
