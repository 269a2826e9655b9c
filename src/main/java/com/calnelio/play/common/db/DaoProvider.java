/*
 * Gives out the DAOs for the local database. Each getter builds a fresh DAO on every call, passing
 * it the one shared DbHelper and the table name constant for its table, so all DAOs work on the
 * same database connection while holding no state of their own here. The helper is created on
 * first use from the application context.
 */
package com.calnelio.play.common.db;

import com.calnelio.play.AppContext;
import com.calnelio.play.common.db.dao.IntimateFriendDao;
import com.calnelio.play.common.db.dao.MyLikeUserDao;
import com.calnelio.play.common.db.dao.OnlinePeopleDao;
import com.calnelio.play.common.db.dao.UserInfoDayFirstDao;

/**
 * The DAOs of the local database, opened on first use.
 */
public class DaoProvider {
    /**
     * Stays null until the first DAO is requested and then lives for the whole process.
     */
    private static DbHelper helper;

    /**
     * Synchronized so that two threads asking at the same moment still create only one helper and
     * therefore one database connection.
     */
    private static synchronized DbHelper db() {
        if (helper == null) helper = new DbHelper(AppContext.context());
        return helper;
    }

    /**
     * Returns a new DAO each time, bound to the my_like_user table.
     */
    public static MyLikeUserDao getMyLikeUserDao() {
        return new MyLikeUserDao(db(), DbHelper.MY_LIKE_USER);
    }

    public static UserInfoDayFirstDao getUserInfoDayFirstDao() {
        return new UserInfoDayFirstDao(db(), DbHelper.USER_INFO_DAY_FIRST);
    }

    public static OnlinePeopleDao getOnlinePeopleDao() {
        return new OnlinePeopleDao(db(), DbHelper.ONLINE_PEOPLE);
    }

    public static IntimateFriendDao getIntimateFriendDao() {
        return new IntimateFriendDao(db(), DbHelper.INTIMATE_FRIEND);
    }
}
