/*
 * Provides the same time-span, mcid and insert operations on football match rows as the game
 * tools, but through DBMaster.getDaoSession() instead of the game session, so it reads and writes
 * the football table reachable from that session.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.greendao.FootballDbDao;
import com.garlarel.lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBFootBallTools {



    /**
     * startLong and endLong are milliseconds, while stm is compared in seconds; both ends are
     * inclusive, and only rows that are shown and not deleted are returned.
     */
    public static List<FootballDb> getFootBall(long startLong, long endLong){

        QueryBuilder<FootballDb> queryBuilder = DBMaster.getDaoSession().getFootballDbDao().queryBuilder();

        queryBuilder = queryBuilder.
                where(FootballDbDao.Properties.Stm.between(startLong / 1000, endLong / 1000),
                        FootballDbDao.Properties.Is_show.eq(1),
                        FootballDbDao.Properties.Del.eq(0)
                );

        return queryBuilder.list();
    }

    public static FootballDb getFootBallOne(int mcid){
        QueryBuilder<FootballDb> queryBuilder = DBMaster.getDaoSession().getFootballDbDao().queryBuilder();
        // Only the first row for this mcid is returned, and null is returned when there is none.
        List<FootballDb> dbs = queryBuilder.where(FootballDbDao.Properties.Mcid.eq(mcid)).list();
        if (dbs == null || dbs.size() == 0){
            return null;
        }else{
            return dbs.get(0);
        }
    }

    /**
     * An empty or null list gives an empty list, a single id returns at most one row, up to 500
     * ids use one IN query, and larger lists are queried 500 at a time.
     */
    public static List<FootballDb> getFootBalls(List<Integer> mcids){
        if (mcids == null || mcids.size() == 0){
            return new ArrayList<>();
        }else if (mcids.size() <= 1){
            List<FootballDb> dbs = new ArrayList<>();
            FootballDb db = getFootBallOne(mcids.get(0));
            if (db != null){
                dbs.add(db);
            }
            return dbs;
        }else{

            List<FootballDb> dbs = new ArrayList<>();

            int start = 0;
            int limest = 0;

            int limitMax = 500;

            if (mcids.size() > 500){

                //分批查询，每批500个
                for (int i = 0 ; i < mcids.size() ; i++){

                    // Clips the final batch to the list size and sets the flag that ends the loop.
                    // Example: 700 ids query 0–500, then 500–700.
                    if (limitMax > mcids.size()){

                        limitMax = mcids.size();
                        limest = 1;

                    }

                    dbs.addAll(DBMaster.getDaoSession().getFootballDbDao().queryBuilder()
                            .where(FootballDbDao.Properties.Mcid.in(mcids.subList(start,limitMax)))
                            .list());

                    if (limest == 1){
                        break;
                    }

                    // The next batch starts where this one ended, since subList excludes its end
                    // index.
                    start = limitMax;
                    limitMax = limitMax + 500;

                }

            }else{

                return DBMaster.getDaoSession().getFootballDbDao().queryBuilder()
                        .where(FootballDbDao.Properties.Mcid.in(mcids))
                        .list();

            }

            return dbs;

        }
    }

    /**
     * 批量插入或替换足球比赛
     */
    public static void insetFootBalls(final List<FootballDb> fbs){

                    // Null or empty input returns before any timing or logging.
                    if (fbs == null || fbs.size() == 0){
                        return;
                    }

                    long timeStart = System.currentTimeMillis();

                    // Writes every row in one transaction, replacing rows whose key already
                    // exists.
                    DBMaster.getDaoSession().getFootballDbDao().insertOrReplaceInTx(fbs);

                long timeEnd = System.currentTimeMillis();

                LogUtil.d("批量插入足球耗时" + (timeEnd - timeStart) + "总条数:" + fbs.size());

    }

    public static void insetFootBall(FootballDb fb){
        // Inserts one row or replaces the existing row with the same key.
        DBMaster.getDaoSession().getFootballDbDao().insertOrReplace(fb);
    }

}
