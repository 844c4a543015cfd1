/*
 * Reads football match rows from the game DAO session and sorts them into in-progress, not-started
 * and finished lists. getFootBall(int) runs one query covering yesterday 00:00 to tomorrow
 * 08:59:59. It then picks a time window from the range and the current clock, applies the filter
 * held by the game cache manager, and keeps rows that toAddStart, toAddNotStart or toAddFinsh
 * accept. All three of those consult isDelay, which can rewrite a row's st and stid in memory. The
 * other methods look up rows by time span or mcid, insert or replace rows, and clear the table.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.greendao.FootballDbDao;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBFootBallGameTools {

    /**
     * range 1 keeps rows that pass toAddStart, 2 keeps rows that pass toAddNotStart and 3 keeps
     * rows that pass toAddFinsh; any other value returns the unfiltered query result.
     */
    public static List<FootballDb> getFootBall(final int range){
        // The current time is passed in seconds here, while every later TimeUtils call gets
        // milliseconds.
        String today = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis()/1000);
        long todayMinMillis = TimeUtils.dateToStampLong3(today + " " + "00:00:00");
        // The code treats dateToStampLong3 results as milliseconds, since they are divided by 1000
        // before being compared with stm and compared directly with currentTimeMillis.
        long yesterdyMinMillis = todayMinMillis - 24 * 3600 * 1000;

        String nowDate = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis());

        String yesterdy = TimeUtils.getyyyy_MM_dd3(yesterdyMinMillis);

        long tomorrowMinMillis = todayMinMillis + 24 * 3600 * 1000;

        String tomorrow = TimeUtils.getyyyy_MM_dd3(tomorrowMinMillis);
        // The upper bound of the query, tomorrow 08:59:59, is the latest end used by any of the
        // three windows below.
        long tomorrowMaxMillis = TimeUtils.dateToStampLong3(tomorrow + " " + "08:59:59");
        QueryBuilder<FootballDb> queryBuilder = DBMaster.getDaoSessionGame().getFootballDbDao().queryBuilder();


        // stm is stored in seconds, so both bounds are divided by 1000. Rows must be shown, not
        // deleted, and have nonzero tid, cid and mid.
        queryBuilder = queryBuilder.
                where(FootballDbDao.Properties.Stm.between(yesterdyMinMillis / 1000, tomorrowMaxMillis / 1000),
                        FootballDbDao.Properties.Is_show.eq(1),
                        FootballDbDao.Properties.Del.eq(0),
                        FootballDbDao.Properties.Tid.notEq(0),
                        FootballDbDao.Properties.Cid.notEq(0),
                        FootballDbDao.Properties.Mid.notEq(0));


        // This single result list is the input for every range, so each window below must fall
        // inside the query bounds or rows will be missing.
        List<FootballDb> dbs = queryBuilder.list();

        // Rows are appended in dbs order, so the output keeps the query order even when an id
        // filter is applied.
        List<FootballDb>  dbRealList = new ArrayList<>();


        switch (range){
            case 1:

                long timeStart =0;
                long timeEnd =0;

                // Before 08:59:59 the window runs from yesterday 09:00 to now; after that it runs
                // from today 06:00 to now. Example: at 07:30 it covers yesterday 09:00 to 07:30,
                // and at 14:00 it covers 06:00 to 14:00 today.
                if (System.currentTimeMillis() <  TimeUtils.dateToStampLong3(today + " " + "08:59:59")){

                    timeStart =  TimeUtils.dateToStampLong3(yesterdy + " " + "09:00:00");
                    timeEnd =  System.currentTimeMillis();

                }else{

                    timeStart = TimeUtils.dateToStampLong3(nowDate + " " + "06:00:00");
                    timeEnd = System.currentTimeMillis();

                }


                // isRequsetType 0 selects the filter in gameFilterResultBean, matched on tid; any
                // other value selects oupei_middle_list, matched on mcid.
                if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isRequsetType == 0){

                    // A null or true entry at key 1 means no filter, so every row in the window is
                    // tested.
                    if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isAll.get(1) == null || GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isAll.get(1)){

                        for (FootballDb dbs1 : dbs){

                            if (toAddStart(dbs1,timeStart,timeEnd)){

                                dbRealList.add(dbs1);

                            }

                        }

                    }else{

                        // The tid list stored under key 1 limits rows to those tournaments; a null
                        // or empty list falls back to no filter.
                        List<Integer> mcid = GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameFilterResultBean.tournamentStage.get(1);

                        if (mcid != null && mcid.size() > 0){


                            for (FootballDb dbs1 : dbs){

                                // Every id in the list is compared, so an id that appears twice
                                // adds the same row twice.
                                for (Integer id : mcid){

                                    if (id.intValue() == dbs1.tid){

                                        if (toAddStart(dbs1,timeStart,timeEnd)){

                                            dbRealList.add(dbs1);

                                        }

                                    }


                                }

                            }

                        }else{


                            for (FootballDb dbs1 : dbs){



                                if (toAddStart(dbs1,timeStart,timeEnd)){

                                    dbRealList.add(dbs1);

                                }



                            }



                        }

                    }

                }else{

                    // mcid list for the other request type; a null or empty list means every row
                    // in the window is kept.
                    List<Integer> mcid = GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexFilterResultBean.oupei_middle_list;

                    if (mcid != null && mcid.size() > 0){

                        for (FootballDb dbs1 : dbs){

                            for (Integer id : mcid){

                                // This matches on mcid, unlike the tid match in the other branch.
                                if (id.intValue() == dbs1.mcid){

                                    if (toAddStart(dbs1,timeStart,timeEnd)){

                                        dbRealList.add(dbs1);

                                    }

                                }

                            }

                        }

                    }else{

                        for (FootballDb dbs1 : dbs){

                            if (toAddStart(dbs1,timeStart,timeEnd)){

                                dbRealList.add(dbs1);

                            }

                        }

                    }

                }

                return dbRealList;
            // Same filter structure as range 1, but the window is a full match day and
            // toAddNotStart is the test.
            case 2:



                long mincTime = 0;
                long maxTime = 0;

                // Before 08:59:59 the day runs from yesterday 09:00 to today 08:59:59, and after
                // it from today 09:00 to tomorrow 08:59:59. Example: at 03:00 on the 10th the
                // window is the 9th 09:00 to the 10th 08:59:59.
                if (System.currentTimeMillis() <  TimeUtils.dateToStampLong3(today + " " + "08:59:59")){

                    mincTime =  TimeUtils.dateToStampLong3(yesterdy + " " + "09:00:00");
                    maxTime = TimeUtils.dateToStampLong3(nowDate + " " + "08:59:59");

                }else{

                    mincTime = TimeUtils.dateToStampLong3(nowDate + " " + "09:00:00");
                    maxTime = TimeUtils.dateToStampLong3(tomorrow + " " + "08:59:59");

                }




                // Same choice between the tid filter and the mcid filter as in range 1.
                if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isRequsetType == 0){


                    if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isAll.get(1) == null || GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isAll.get(1)){

                        for (FootballDb dbs1 : dbs){

                            if (toAddNotStart(dbs1,mincTime,maxTime)){

                                dbRealList.add(dbs1);

                            }

                        }

                    }else{

                        List<Integer> mcid = GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameFilterResultBean.tournamentStage.get(1);

                        if (mcid != null && mcid.size() > 0){

                            for (FootballDb dbs1 : dbs){

                                for (Integer id : mcid){

                                    if (id.intValue() == dbs1.tid){

                                        if (toAddNotStart(dbs1,mincTime,maxTime)){

                                            dbRealList.add(dbs1);

                                        }

                                    }

                                }

                            }

                        }else{

                            for (FootballDb dbs1 : dbs){

                                if (toAddNotStart(dbs1,mincTime,maxTime)){

                                    dbRealList.add(dbs1);

                                }

                            }

                        }

                    }


                }else{

                    List<Integer> mcid = GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexFilterResultBean.oupei_middle_list;

                    if (mcid != null && mcid.size() > 0){


                        for (FootballDb dbs1 : dbs){

                            for (Integer id : mcid){

                                if (id.intValue() == dbs1.mcid){

                                    if (toAddNotStart(dbs1,mincTime,maxTime)){

                                        dbRealList.add(dbs1);

                                    }

                                }

                            }

                        }

                    }else{

                        for (FootballDb dbs1 : dbs){

                            if (toAddNotStart(dbs1,mincTime,maxTime)){

                                dbRealList.add(dbs1);

                            }

                        }

                    }

                }

                return dbRealList;
            // Same filter structure again, with toAddFinsh as the test.
            case 3:

                long minTime = 0;
                long maxTimes = 0;

                // This window starts at midnight rather than 09:00. Before 08:59:59 it runs from
                // yesterday 00:00 to today 08:59:59, and otherwise from today 00:00 to tomorrow
                // 08:59:59.
                if (System.currentTimeMillis() <  TimeUtils.dateToStampLong3(today + " " + "08:59:59")){

                    minTime =  TimeUtils.dateToStampLong3(yesterdy + " " + "00:00:00");
                    maxTimes = TimeUtils.dateToStampLong3(nowDate + " " + "08:59:59");

                }else{

                    minTime = TimeUtils.dateToStampLong3(nowDate + " " + "00:00:00");
                    maxTimes = TimeUtils.dateToStampLong3(tomorrow + " " + "08:59:59");

                }



                // Same choice between the tid filter and the mcid filter as in ranges 1 and 2.
                if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isRequsetType == 0) {

                    if (GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isAll.get(1) == null || GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().isAll.get(1)) {

                        for (FootballDb dbs1 : dbs) {

                            if (toAddFinsh(dbs1, minTime, maxTimes)) {

                                dbRealList.add(dbs1);

                            }

                        }

                    } else {

                        List<Integer> mcid = GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameFilterResultBean.tournamentStage.get(1);

                        if (mcid != null && mcid.size() > 0) {

                            for (FootballDb dbs1 : dbs) {

                                for (Integer id : mcid) {

                                    if (id.intValue() == dbs1.tid) {

                                        if (toAddFinsh(dbs1, minTime, maxTimes)) {

                                            dbRealList.add(dbs1);

                                        }

                                    }

                                }

                            }

                        } else {

                            for (FootballDb dbs1 : dbs) {

                                if (toAddFinsh(dbs1, minTime, maxTimes)) {

                                    dbRealList.add(dbs1);

                                }

                            }

                        }

                    }

                }else{

                    List<Integer> mcid = GarlaRelCacheManager.getGameCacheManager().getFootCacheDao().gameIndexFilterResultBean.oupei_middle_list;

                    if (mcid != null && mcid.size() > 0){

                        for (FootballDb dbs1 : dbs){

                            for (Integer id : mcid){

                                if (id.intValue() == dbs1.mcid){

                                    if (toAddFinsh(dbs1,minTime,maxTimes)){

                                        dbRealList.add(dbs1);

                                    }

                                }

                            }

                        }

                    }else{

                        for (FootballDb dbs1 : dbs){

                            if (toAddFinsh(dbs1,minTime,maxTimes)){

                                dbRealList.add(dbs1);

                            }

                        }

                    }

                }

                return dbRealList;

        }

        // Runs the query a second time and returns every matching row without the window or status
        // tests.
        return queryBuilder.list();

    }

    /**
     * 判断是否为延期，是则标记为延期状态
     */
    private static boolean isDelay(FootballDb footballDb){

        //进行中但开赛20分钟后仍无数据
        if (footballDb.el == 0 && footballDb.atm == 0 && footballDb.st == 1 && ((System.currentTimeMillis() / 1000) > (footballDb.stm + 1200))){

            // Example: stm 1000, now 2300 seconds, st 1 with el and atm both 0 gives 2300 > 2200,
            // so the row is rewritten to st 2, stid 17. The change is in memory only; nothing here
            // writes it back.
            footballDb.st = 2;
            footballDb.stid = 17;
            return true;

        }

        //未开始且已超过开赛时间20分钟
        if (footballDb.st == 2 && (System.currentTimeMillis() / 1000) > (footballDb.stm + 1200)){

            // st is already 2, so only stid changes here; this case applies once a row with st 2
            // is more than 1200 seconds past stm.
            footballDb.st = 2;
            footballDb.stid = 17;
            return true;
        }

        //隐藏 && 进行中
        if (footballDb.is_visible == 0 && footballDb.st == 1){

            // This case has no time check: a row with is_visible 0 and st 1 is marked at once.
            footballDb.st = 2;
            footballDb.stid = 17;
            return true;

        }

        // A row that matches none of the three cases is left unchanged.
        return false;

    }

    /**
     * 判断是否是进行中的比赛
     */
    private static boolean toAddStart(FootballDb footballDb,long miniTime,long maxTime){


        // miniTime and maxTime are milliseconds and stm is seconds, so the bounds are divided
        // first; both ends are inclusive.
        if (footballDb.stm < miniTime / 1000 || footballDb.stm > maxTime / 1000){
            return false;
        }

        // Only st 1 passes, so isDelay's case for st 2 can never match here.
        if (footballDb.st != 1){

            return false;

        }


        // A row that isDelay marks is dropped, and it leaves with st 2 and stid 17 as a side
        // effect.
        return !isDelay(footballDb);
    }

    /**
     * 判断是否是完场的比赛
     */
    private static boolean toAddFinsh(FootballDb footballDb,long miniTime,long maxTime){

        if (footballDb.stm < miniTime / 1000 || footballDb.stm > maxTime / 1000){
            return false;
        }

        // st 3 or 4, or stid 17 or 18, is accepted without calling isDelay.
        if (footballDb.st == 3 || footballDb.st == 4 || footballDb.stid == 17 || footballDb.stid == 18){
            return true;
        }

        // Any other row counts only if isDelay marks it now. That call also rewrites its st and
        // stid, so the same object then shows st 2 and stid 17 to later callers.
        return isDelay(footballDb);
    }

    /**
     * 判断是否是未开始的比赛
     */
    private static boolean toAddNotStart(FootballDb footballDb,long miniTime,long maxTime){

        if (footballDb.stm < miniTime / 1000 || footballDb.stm > maxTime / 1000){
            return false;
        }

        // Only st 2 passes; rows already carrying stid 17 or 18 are excluded next.
        if (footballDb.st != 2){
            return false;
        }

        if (footballDb.stid == 17 || footballDb.stid == 18){
            return false;
        }

        // A row with st 2 whose stm is more than 1200 seconds in the past is marked by isDelay and
        // excluded.
        return !isDelay(footballDb);
    }

    /**
     * Plain time-span query in milliseconds, without the nonzero id checks or status filtering
     * used by getFootBall(int).
     */
    public static List<FootballDb> getFootBall(long startLong, long endLong){

        QueryBuilder<FootballDb> queryBuilder = DBMaster.getDaoSessionGame().getFootballDbDao().queryBuilder();

        queryBuilder = queryBuilder.
                where(FootballDbDao.Properties.Stm.between(startLong / 1000, endLong / 1000),
                        FootballDbDao.Properties.Is_show.eq(1),
                        FootballDbDao.Properties.Del.eq(0)
                );

        return queryBuilder.list();
    }

    public static FootballDb getFootBallOne(int mcid){
        QueryBuilder<FootballDb> queryBuilder = DBMaster.getDaoSessionGame().getFootballDbDao().queryBuilder();
        // Only the first row for this mcid is returned, even if the query finds more.
        List<FootballDb> dbs = queryBuilder.where(FootballDbDao.Properties.Mcid.eq(mcid)).list();
        if (dbs == null || dbs.size() == 0){
            return null;
        }else{
            return dbs.get(0);
        }
    }

    /**
     * Looks up rows by mcid: an empty or null list gives an empty list, one id goes through
     * getFootBallOne, up to 500 ids use one IN query, and larger lists are queried in batches of
     * 500.
     */
    public static List<FootballDb> getFootBalls(List<Integer> mcids){
        if (mcids == null || mcids.size() == 0){
            return new ArrayList<>();
        }else if (mcids.size() <= 1){
            List<FootballDb> dbs = new ArrayList<>();
            // With one id, only the first matching row is returned, whereas the IN queries below
            // return every row with a listed mcid.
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

                    // The last batch is clipped to the list size and flagged so the loop stops
                    // after querying it. Example: 1200 ids give the ranges 0–500, 500–1000 and
                    // 1000–1200.
                    if (limitMax > mcids.size()){

                        limitMax = mcids.size();
                        limest = 1;

                    }

                    // subList is exclusive at its end, so start and limitMax mark adjacent batches
                    // with no overlap.
                    dbs.addAll(DBMaster.getDaoSessionGame().getFootballDbDao().queryBuilder()
                            .where(FootballDbDao.Properties.Mcid.in(mcids.subList(start,limitMax)))
                            .list());

                    if (limest == 1){
                        break;
                    }

                    start = limitMax;
                    limitMax = limitMax + 500;

                }

            }else{

                // With 2 to 500 ids a single IN query is enough; the result list is returned as
                // is.
                return DBMaster.getDaoSessionGame().getFootballDbDao().queryBuilder()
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

                    // A null or empty list returns at once, so nothing is timed or logged.
                    if (fbs == null || fbs.size() == 0){
                        return;
                    }

                    long timeStart = System.currentTimeMillis();

                    // greenDAO's insertOrReplaceInTx writes the whole list in one transaction,
                    // replacing rows that share a key.
                    DBMaster.getDaoSessionGame().getFootballDbDao().insertOrReplaceInTx(fbs);

                long timeEnd = System.currentTimeMillis();

                // Logs the elapsed milliseconds and the row count.
                LogUtil.d("批量插入足球耗时" + (timeEnd - timeStart) + "总条数:" + fbs.size());

    }

    public static void insetFootBall(FootballDb fb){
        DBMaster.getDaoSessionGame().getFootballDbDao().insertOrReplace(fb);
    }

    /**
     * synchronized keeps two calls from running at once in this process.
     */
    public static synchronized void delete(){
        DeleteQuery<FootballDb> deleteQuery = DBMaster.getDaoSessionGame().getFootballDbDao().queryBuilder().buildDelete();
        // Deletes every FootballDb row in the game session without detaching entities, so entity
        // objects already cached in the session's identity scope remain there.
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }


}
