/*
 * Keeps a local table of close friends. insert writes a whole list in one transaction and replaces
 * any row that clashes on a unique constraint. getAll reads every row back, sorted by the intimate
 * value compared as a number. Both methods reach the database through the given SQLiteOpenHelper
 * and use the table name fixed at construction.
 */
package com.calnelio.play.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnelio.play.common.db.entity.IntimateFriendEntity;

import java.util.ArrayList;
import java.util.List;

public class IntimateFriendDao {
    private final SQLiteOpenHelper db;
    private final String table;

    public IntimateFriendDao(SQLiteOpenHelper db, String table) {
        this.db = db;
        this.table = table;
    }

    /** Stores the friends, replacing the stored row of the same user. */
    public void insert(List<IntimateFriendEntity> list) {
        // A null list writes nothing, while an empty list opens and commits an empty transaction.
        if (list == null) return;
        SQLiteDatabase w = db.getWritableDatabase();
        // The whole list goes in as one transaction. If any insert throws, endTransaction runs
        // without setTransactionSuccessful and rolls back, so no partial list is left behind.
        w.beginTransaction();
        try {
            for (IntimateFriendEntity e : list) {
                ContentValues v = new ContentValues();
                v.put("userId", e.userId);
                v.put("nickname", e.nickname);
                v.put("headImg", e.headImg);
                v.put("intimate", e.intimate);
                // With CONFLICT_REPLACE the clashing row is deleted and a new one inserted, so _id
                // gets the new row id rather than the old one. It gets -1 if the insert fails.
                e._id = w.insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            w.setTransactionSuccessful();
        } finally {
            w.endTransaction();
        }
    }

    /** The stored friends, the most intimate first. */
    public List<IntimateFriendEntity> getAll() {
        List<IntimateFriendEntity> list = new ArrayList<>();
        // intimate is read as text, so it is cast for sorting. Compared as text "9" would sort
        // above "10"; as REAL, 10 comes first.
        try (Cursor c = db.getReadableDatabase().query(table, null, null, null, null, null, "CAST(intimate AS REAL) DESC")) {
            while (c.moveToNext()) {
                IntimateFriendEntity e = new IntimateFriendEntity();
                e._id = c.getLong(c.getColumnIndexOrThrow("_id"));
                e.userId = c.getString(c.getColumnIndexOrThrow("userId"));
                e.nickname = c.getString(c.getColumnIndexOrThrow("nickname"));
                e.headImg = c.getString(c.getColumnIndexOrThrow("headImg"));
                e.intimate = c.getString(c.getColumnIndexOrThrow("intimate"));
                list.add(e);
            }
        }
        return list;
    }
}
