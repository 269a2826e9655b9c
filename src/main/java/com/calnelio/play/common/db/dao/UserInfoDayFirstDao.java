/*
 * Remembers a day string for each pair of selfUserId and userId. getEntityByUserId finds the
 * pair's row, insert adds one, updateTime rewrites a row's time by its id, and deleteEntityByTime
 * clears every row whose time is not the given day. insert does not check for an existing pair, so
 * a lookup that returns null is what tells a caller it may insert.
 */
package com.calnelio.play.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnelio.play.common.db.entity.UserInfoDayFirstEntity;

public class UserInfoDayFirstDao {
    private final SQLiteOpenHelper db;
    private final String table;

    public UserInfoDayFirstDao(SQLiteOpenHelper db, String table) {
        this.db = db;
        this.table = table;
    }

    public void insert(UserInfoDayFirstEntity e) {
        ContentValues v = new ContentValues();
        v.put("selfUserId", e.selfUserId);
        v.put("userId", e.userId);
        v.put("time", e.time);
        e._id = db.getWritableDatabase().insert(table, null, v);
    }

    /** The row of this pair of users, or null. */
    public UserInfoDayFirstEntity getEntityByUserId(String selfUserId, String userId) {
        try (Cursor c = db.getReadableDatabase().query(table, null, "selfUserId = ? AND userId = ?",
                new String[]{String.valueOf(selfUserId), String.valueOf(userId)}, null, null, null, "1")) {
            // moveToFirst is false on an empty cursor, and that is how a missing pair becomes
            // null.
            if (!c.moveToFirst()) return null;
            UserInfoDayFirstEntity e = new UserInfoDayFirstEntity();
            e._id = c.getLong(c.getColumnIndexOrThrow("_id"));
            e.selfUserId = c.getString(c.getColumnIndexOrThrow("selfUserId"));
            e.userId = c.getString(c.getColumnIndexOrThrow("userId"));
            e.time = c.getString(c.getColumnIndexOrThrow("time"));
            return e;
        }
    }

    public void updateTime(long id, String time) {
        ContentValues v = new ContentValues();
        v.put("time", time);
        // Rows are matched by _id, so the id must come from a stored row, such as the entity
        // getEntityByUserId returned.
        db.getWritableDatabase().update(table, v, "_id = ?", new String[]{String.valueOf(id)});
    }

    /** At the first launch of a day: drops the rows of other days than {@code day}. */
    public void deleteEntityByTime(String day) {
        // time <> ? alone would keep rows whose time is NULL, because comparing NULL yields NULL
        // rather than true. The IS NULL branch removes those rows as well.
        db.getWritableDatabase().delete(table, "time IS NULL OR time <> ?", new String[]{day});
    }
}
