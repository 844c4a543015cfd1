/*
 * Keeps BallVersionDb rows, which carry an mcid and a now field. Rows are read all at once, by now
 * value, or one at a time by mcid. Saves replace rows with the same key. Deletes go by mcid in
 * slices, so each IN clause holds at most 500 values.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.BallVersionDb;
import com.garlarel.lib.db.greendao.BallVersionDbDao;

import java.util.List;

public class DBBallVersionTools {
    public static List<BallVersionDb> getBallVersion() {
        List<BallVersionDb> list = DBMaster.getDaoSession()
                .getBallVersionDbDao()
                .queryBuilder()
                .list();
        return list;
    }

    public static List<BallVersionDb> getBallNow(int now) {
        List<BallVersionDb> list = DBMaster.getDaoSession()
                .getBallVersionDbDao()
                .queryBuilder()
                .where(BallVersionDbDao.Properties.Now.eq(now))
                .list();
        return list;
    }

    /**
     * Returns the first row with this mcid, or null when none exists, so callers must check for
     * null.
     */
    public static BallVersionDb getBallNowOne(int mcid) {
        List<BallVersionDb> list = DBMaster.getDaoSession()
                .getBallVersionDbDao()
                .queryBuilder()
                .where(BallVersionDbDao.Properties.Mcid.eq(mcid))
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }

    }

    public static void insetBallVersion(BallVersionDb db) {
        DBMaster.getDaoSession()
                .getBallVersionDbDao()
                .insertOrReplace(db);
    }

    /**
     * The whole list is written in one transaction.
     */
    public static void insetBallVersion(List<BallVersionDb> list) {
        DBMaster.getDaoSession()
                .getBallVersionDbDao()
                .insertOrReplaceInTx(list);
    }

    public static void delete(List<Integer> number) {
        if (number == null || number.size() == 0) {
            return;
        }
        // Lists over 500 ids are split. For example, 750 ids go as 0-500 first, then end is
        // clamped from 1000 to 750 and 500-750 runs last.
        if (number.size() > 500) {//分批次操作删除
            int start = 0;
            int end = 500;
            boolean star = false;
            // The loop leaves through the break after the slice that reaches the list end, so i
            // only bounds the number of passes.
            for (int i = 0; i < number.size(); i++) {
                if (end > number.size()) {
                    end = number.size();
                    star = true;
                }
                DBMaster.getDaoSession()
                        .getBallVersionDbDao()
                        .queryBuilder()
                        .where(BallVersionDbDao.Properties.Mcid.in(number.subList(start, end)))
                        .buildDelete().executeDeleteWithoutDetachingEntities();

                if (star) {
                    break;
                }

                start = end;
                end = end + 500;
            }

        } else {
            // 500 ids or fewer are deleted in a single statement.
            DBMaster.getDaoSession()
                    .getBallVersionDbDao()
                    .queryBuilder()
                    .where(BallVersionDbDao.Properties.Mcid.in(number))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }


    }
}
