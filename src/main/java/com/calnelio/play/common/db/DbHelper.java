/*
 * Defines the SQLite file calnelio.db at schema version 1. It has four tables, whose names are
 * package-private constants that DaoProvider passes to each DAO. Each table has an
 * auto-incrementing _id primary key.
 */
package com.calnelio.play.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database.
 */
class DbHelper extends SQLiteOpenHelper {
    static final String MY_LIKE_USER = "my_like_user";
    static final String USER_INFO_DAY_FIRST = "user_info_day_first";
    static final String ONLINE_PEOPLE = "online_people";
    static final String INTIMATE_FRIEND = "intimate_friend";

    DbHelper(Context context) {
        // The null cursor factory uses SQLite's default. The version number 1 is the schema
        // version that SQLiteOpenHelper compares with the version stored in the file.
        super(context, "calnelio.db", null, 1);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file has no tables yet, so editing these
     * statements has no effect on an install where the file already exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + MY_LIKE_USER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, userId TEXT, fromUserId TEXT)");
        db.execSQL("CREATE TABLE " + USER_INFO_DAY_FIRST + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, selfUserId TEXT, userId TEXT, time TEXT)");
        // read and requestTime are INTEGER columns, while content and userId hold text.
        db.execSQL("CREATE TABLE " + ONLINE_PEOPLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, userId TEXT, read INTEGER, requestTime INTEGER)");
        // userId is UNIQUE only in this table, so a second row with the same userId violates the
        // constraint; the other three tables accept duplicate userIds.
        db.execSQL("CREATE TABLE " + INTIMATE_FRIEND + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, userId TEXT UNIQUE, nickname TEXT, headImg TEXT, intimate TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
