/*
 * Stores live match rows for football and basketball in one greenDAO table and reads them back.
 * Single-match inserts also write a collection record through DBCollectionTools, tagged "fb_match"
 * or "bb_match", so the match table and the collection table change together. Batch inserts from
 * pushes first copy the stored collected flag onto the incoming beans. They then replace the rows
 * in one transaction and empty the caller's list. Reads filter by collected flag, sport type or
 * match id, with the newest start time first.
 */
package com.garlarel.lib.db.game.ex;

import android.util.Log;

import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.CollectionDb;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.collection.tools.DBCollectionTools;
import com.garlarel.lib.db.greendao.NowBeanDbDao;
import com.garlarel.lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DBNowBeanTools {
    /**
     * Converts a football bean with setDataFt and writes it with insertOrReplace, then records its
     * collected state under "fb_match" keyed by the bean id; the match row is written before the
     * collection record.
     */
    public static void insetColloctionFoot(NowBean NowBean) {
        NowBeanDbDao nowBeanDbDao = DBMaster.getDaoSession().getNowBeanDbDao();
        NowBeanDb NowBeanDb = new NowBeanDb();
        NowBeanDb.setDataFt(NowBean);
        nowBeanDbDao.insertOrReplace(NowBeanDb);
        CollectionDb collectionDb = new CollectionDb();
        collectionDb.setData(NowBean.id, "fb_match", NowBean.is_collect);
        DBCollectionTools.insetCollection(collectionDb);
        Log.d("行为", "insetColloctionFoot: 行为入库");
    }

    /**
     * Same as the bean overload, but it takes an already converted row, so the collection record
     * is keyed by mcid.
     */
    public static void insetColloctionFoot(NowBeanDb NowBean) {
        NowBeanDbDao nowBeanDbDao = DBMaster.getDaoSession().getNowBeanDbDao();
        nowBeanDbDao.insertOrReplace(NowBean);
        CollectionDb collectionDb = new CollectionDb();
        collectionDb.setData(NowBean.mcid, "fb_match", NowBean.is_collect);
        DBCollectionTools.insetCollection(collectionDb);
        Log.d("行为", "insetColloctionFoot: 行为入库");
    }


    /**
     * Basketball counterpart that converts with setDataBk and tags the collection record
     * "bb_match".
     */
    public static void insetColloctionBaseket(NowBeanBk NowBeanBk) {
        NowBeanDbDao nowBeanDbDao = DBMaster.getDaoSession().getNowBeanDbDao();
        NowBeanDb NowBeanDb = new NowBeanDb();
        NowBeanDb.setDataBk(NowBeanBk);
        nowBeanDbDao.insertOrReplace(NowBeanDb);

        CollectionDb collectionDb = new CollectionDb();
        collectionDb.setData(NowBeanBk.id, "bb_match", NowBeanBk.is_collect);
        DBCollectionTools.insetCollection(collectionDb);
        Log.d("行为", "insetColloctionFoot: 行为入库");
    }

    public static void insetColloctionBaseket(NowBeanDb NowBeanBk) {
        NowBeanDbDao nowBeanDbDao = DBMaster.getDaoSession().getNowBeanDbDao();
        nowBeanDbDao.insertOrReplace(NowBeanBk);

        CollectionDb collectionDb = new CollectionDb();
        collectionDb.setData(NowBeanBk.mcid, "bb_match", NowBeanBk.is_collect);
        DBCollectionTools.insetCollection(collectionDb);
        Log.d("行为", "insetColloctionFoot: 行为入库");
    }

    /**
     * Writes only the match row; unlike insetColloctionFoot, no collection record is created.
     */
    public static void insetNowBean(NowBean NowBean) {
        NowBeanDbDao nowBeanDbDao = DBMaster.getDaoSession().getNowBeanDbDao();
        NowBeanDb NowBeanDb = new NowBeanDb();
        NowBeanDb.setDataFt(NowBean);
        nowBeanDbDao.insertOrReplace(NowBeanDb);
    }

    //足球
    public static void insetNowBeans(List<NowBean> NowBeans) {
        // Null or empty input returns before any query, so nothing is timed or logged.
        if (NowBeans == null || NowBeans.size() == 0) return;
        long startTime = System.currentTimeMillis();

        // Loads the stored football rows (sport type 1) that are collected, so a replaced row
        // keeps is_collect true even when the pushed bean carries false.
        List<NowBeanDb> db = getNowBeanDbIsCollect(1);
        List<NowBeanDb> resut = new ArrayList<>();

        // The nested scan makes collected × incoming comparisons and only ever sets the flag to
        // true. Example: stored collected mcids 5 and 9 with incoming ids 5 and 7 flag bean 5, and
        // bean 7 keeps its pushed value.
        for (NowBeanDb r : db) {
            for (NowBean b : NowBeans) {
                if (r.mcid == b.id) {
                    b.is_collect = true;
                }
            }
        }

        for (NowBean NowBean : NowBeans) {
            NowBeanDb nowBeanDb = new NowBeanDb();
            nowBeanDb.setDataFt(NowBean);
            resut.add(nowBeanDb);
        }
        // All rows go in one transaction, and any row with the same primary key is replaced.
        DBMaster.getDaoSession().getNowBeanDbDao().insertOrReplaceInTx(resut);
        long endTime = System.currentTimeMillis();
        LogUtil.d("数据库 推送批量插入即时足球bean," + "耗时" + (endTime - startTime) + "总条数" + NowBeans.size());
        // The caller's list is emptied after the write, so it cannot be read again for this data.
        NowBeans.clear();
    }


    public static void insetNowBeansDB(List<NowBeanDb> NowBeans) {
        if (NowBeans == null || NowBeans.size() == 0) return;
        long startTime = System.currentTimeMillis();
        // Already converted rows are written as they are, with no collected-flag merge, and the
        // caller's list is then emptied as in insetNowBeans.
        DBMaster.getDaoSession().getNowBeanDbDao().insertOrReplaceInTx(NowBeans);
        long endTime = System.currentTimeMillis();
        LogUtil.d("数据库 推送批量插入即时足球db," + "耗时" + (endTime - startTime) + "总条数" + NowBeans.size());
        NowBeans.clear();
    }


    //篮球
    public static void insetNowBeanBks(List<NowBeanBk> NowBeanBks) {
        if (NowBeanBks == null || NowBeanBks.size() == 0) return;
        long startTime = System.currentTimeMillis();

        // Basketball uses sport type 2 for the collected rows whose flag carries over to the
        // incoming beans.
        List<NowBeanDb> db = getNowBeanDbIsCollect(2);
        List<NowBeanDb> result = new ArrayList<>();


        for (NowBeanDb r : db) {
            for (NowBeanBk b : NowBeanBks) {
                if (r.mcid == b.id) {
                    b.is_collect = true;
                }
            }
        }

        for (NowBeanBk NowBeanBk : NowBeanBks) {
            NowBeanDb nowBeanDb = new NowBeanDb();
            nowBeanDb.setDataBk(NowBeanBk);
            result.add(nowBeanDb);
        }
        DBMaster.getDaoSession().getNowBeanDbDao().insertOrReplaceInTx(result);
        long endTime = System.currentTimeMillis();
        LogUtil.d("数据库 推送批量插入即时篮球," + "耗时" + (endTime - startTime) + "总条数" + NowBeanBks.size());
        NowBeanBks.clear();
    }


    //查询所有收藏
    public static List<NowBeanDb> getNowBeanDbIsCollect() {
        // Collected rows of every sport, newest start_time first.
        return DBMaster.getDaoSession()
                .getNowBeanDbDao()
                .queryBuilder().where(
                        NowBeanDbDao.Properties.Is_collect.eq(true)
                )
                .orderDesc(NowBeanDbDao.Properties.Start_time)
                .list();

    }

    //查询所有收藏
    public static List<NowBeanDb> getNowBeanDbIsCollect(int type) {
        // Narrows the result to one sport type; insetNowBeans passes 1 and insetNowBeanBks passes
        // 2.
        return DBMaster.getDaoSession()
                .getNowBeanDbDao()
                .queryBuilder().where(
                        NowBeanDbDao.Properties.Is_collect.eq(true),
                        NowBeanDbDao.Properties.Sport_type.eq(type)

                )
                .orderDesc(NowBeanDbDao.Properties.Start_time)
                .list();

    }

    public static NowBeanDb getNowBeanDbOne(int id) {
        // Several rows may share an mcid, and the descending start_time order makes the newest one
        // win.
        List<NowBeanDb> list = DBMaster.getDaoSession()
                .getNowBeanDbDao()
                .queryBuilder()
                .where(
                        NowBeanDbDao.Properties.Mcid.eq(id)
                )
                .orderDesc(NowBeanDbDao.Properties.Start_time)
                .list();
        if (list.size() > 0) {
            return list.get(0);
        }
        // Returns null when no row has this mcid, so callers must check for it.
        return null;
    }

    public static void delete() {
        // Deletes every row in one statement; entities already loaded stay in the session's
        // identity scope.
        DBMaster.getDaoSession()
                .getNowBeanDbDao()
                .queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
