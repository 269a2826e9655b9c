/*
 * Records likes as pairs of userId and fromUserId and reads back every row matching one pair.
 * insert always adds a new row and never looks for an existing one, which is why the lookup
 * returns a list rather than a single entity.
 */
package com.calnelio.play.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnelio.play.common.db.entity.MyLikeUserEntity;

import java.util.ArrayList;
import java.util.List;

public class MyLikeUserDao {
    private final SQLiteOpenHelper db;
    private final String table;

    public MyLikeUserDao(SQLiteOpenHelper db, String table) {
        this.db = db;
        this.table = table;
    }

    public void insert(MyLikeUserEntity e) {
        ContentValues v = new ContentValues();
        v.put("userId", e.userId);
        v.put("fromUserId", e.fromUserId);
        // insert returns the new row id, or -1 if the row could not be written, and that value is
        // stored in _id.
        e._id = db.getWritableDatabase().insert(table, null, v);
    }

    /** Every like of userId by fromUserId. */
    public List<MyLikeUserEntity> getEntityByUserIdAll(String userId, String fromUserId) {
        List<MyLikeUserEntity> list = new ArrayList<>();
        // String.valueOf turns a null id into the text "null", so a null argument matches rows
        // holding that literal text, not rows whose column is NULL.
        try (Cursor c = db.getReadableDatabase().query(table, null, "userId = ? AND fromUserId = ?",
                new String[]{String.valueOf(userId), String.valueOf(fromUserId)}, null, null, null)) {
            while (c.moveToNext()) {
                MyLikeUserEntity e = new MyLikeUserEntity();
                e._id = c.getLong(c.getColumnIndexOrThrow("_id"));
                e.userId = c.getString(c.getColumnIndexOrThrow("userId"));
                e.fromUserId = c.getString(c.getColumnIndexOrThrow("fromUserId"));
                list.add(e);
            }
        }
        return list;
    }
}
