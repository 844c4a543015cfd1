package com.garlarel.lib.db;

import android.database.sqlite.SQLiteDatabase;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.game.ex.DbHelper;
import com.garlarel.lib.db.game.ex.GreenDaoContext;
import com.garlarel.lib.db.greendao.DaoMaster;
import com.garlarel.lib.db.greendao.DaoSession;

import org.greenrobot.greendao.database.StandardDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the two greenDAO sessions: the main database (dictionaries, follows, table versions) and
 * the game database (today's football schedule). Both files live under Config.nndbFristPath,
 * where ExDBMaster unpacks the bundled archive. Sessions open on first use; tables missing from
 * the file are created, existing ones are left as they are.
 */
public class DBMaster {

    public static final String DB_NAME = "eldebex.db";
    public static final String DB_NAME_GAME = "eldebex_game.db";

    //串行执行数据库写入
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private static DaoSession daoSession;
    private static DaoSession daoSessionGame;

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = openSession(DB_NAME);
        }
        return daoSession;
    }

    public static synchronized DaoSession getDaoSessionGame() {
        if (daoSessionGame == null) {
            daoSessionGame = openSession(DB_NAME_GAME);
        }
        return daoSessionGame;
    }

    /**
     * DbHelper creates nothing and never upgrades, so a file unpacked from the archive keeps its
     * tables and rows.
     */
    private static DaoSession openSession(String name) {
        DbHelper helper = new DbHelper(new GreenDaoContext(BaseManager.getInstance().getContext()),
                name, null, DaoMaster.SCHEMA_VERSION);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster.createAllTables(new StandardDatabase(db), true);
        return new DaoMaster(db).newSession();
    }

    /**
     * Closes both databases after their files were replaced, so the next getDaoSession call opens
     * the new files.
     */
    public static synchronized void resetDao() {
        if (daoSession != null) {
            daoSession.getDatabase().close();
            daoSession = null;
        }
        if (daoSessionGame != null) {
            daoSessionGame.getDatabase().close();
            daoSessionGame = null;
        }
    }

    /**
     * 退出登录: removes the signed-in user's follows (matches, tournaments, teams, experts, plans
     * and their collection marks). Dictionaries and table versions stay.
     */
    public static void reset() {
        DaoSession session = getDaoSession();
        session.getNowBeanDbDao().deleteAll();
        session.getCollectionDbDao().deleteAll();
        session.getFilteringBeanDbDao().deleteAll();
        session.getFollowTeamBeanDbDao().deleteAll();
        session.getCExpertBeanDbDao().deleteAll();
        session.getPlansDbDao().deleteAll();
    }
}
