/*
 * Looks up tournament rows by id for the current app language, with a static in-memory cache in
 * front of the greenDAO tournament table, and writes rows back singly or in bulk. Lookups check
 * the cache first, query only the misses, and cache every row fetched. Each query filters by the
 * code from getCode, which falls back to en-US when the table has no row in the current language.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.greendao.TournamentDbDao;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.LanguageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DBTournamentTools {

    /**
     * Shared by all callers across threads; entries are put here but never removed.
     */
    private static final ConcurrentHashMap<String, TournamentDb> cache = new ConcurrentHashMap<>();

    private static void setCache(TournamentDb boardBean) {
        // The key is the decimal tournament id followed directly by the language code current at
        // call time, so after a language switch earlier entries stay in the map but are no longer
        // looked up.
        cache.put("" + boardBean.tournament_id + LanguageManager.Companion.getLgCode(), boardBean);
    }


    private static void setCaches(List<TournamentDb> boardBeanList){
        for (TournamentDb footballDb : boardBeanList) {
            setCache(footballDb);
        }
    }

    private static TournamentDb isHas(int id){
        return cache.get("" + id + LanguageManager.Companion.getLgCode());
    }


    /**
     * 根据id批量获取联赛信息
     */
    public static List<TournamentDb> getTournaments(List<Integer> tour_ids){
        long s = System.currentTimeMillis();
        // Null or empty input returns a new empty list without touching the database.
        if (tour_ids == null || tour_ids.size() == 0){
            return new ArrayList<>();
        }else {
            // One id goes through the single-id overload, so the list holds exactly one element, a
            // blank TournamentDb when not found; the batch path below leaves missing ids out
            // instead.
            if (tour_ids.size() <= 1){
                List<TournamentDb> retsult = new ArrayList<>();
                retsult.add(getTournaments(tour_ids.get(0)));
                return retsult;
            }else {


                List<TournamentDb> retsultList = new ArrayList<>();
                List<Integer> new_tour_ids = new ArrayList<>();
                // Cached rows go into the result first, in input order; fetched rows follow in
                // query order, so the result is not aligned with tour_ids.
                for (int id : tour_ids) {
                    TournamentDb code = isHas(id);
                    if (code == null) {
                        new_tour_ids.add(id);
                    } else {
                        retsultList.add(code);
                    }
                }
                if (new_tour_ids.size() == 0) {
                    return retsultList;
                }else {

                    // 每次最多按500个id分批查询
                    int whereCount = 500;
                    // Worked trace for 1200 misses: slices 0-500 and 500-1000 are queried, then e_
                    // becomes 1500, is clamped to 1200 with end set, slice 1000-1200 is queried
                    // and the loop breaks.
                    if (new_tour_ids.size() > 500) {

                        int s_ = 0;
                        int e_ = whereCount;
                        int ci = 0;
                        boolean end = false;

                        while (ci < new_tour_ids.size()){
                            if (e_ > new_tour_ids.size()){
                                e_ = new_tour_ids.size();
                                end = true;
                            }

                            // Every batch calls getCode, which runs its own one-row query before
                            // this one.
                            List<TournamentDb> data = DBMaster.getDaoSession().getTournamentDbDao().queryBuilder()
                                    .where(TournamentDbDao.Properties.Language.eq(getCode()),
                                            TournamentDbDao.Properties.Tournament_id.in(new_tour_ids.subList(s_, e_)))
                                    .list();
                            setCaches(data);
                            retsultList.addAll(data);

                            if (end){
                                break;
                            }
                            ci ++;

                            s_ = e_;
                            e_ += 500;

                        }

                    } else {
                        List<TournamentDb> data = DBMaster.getDaoSession().getTournamentDbDao().queryBuilder()
                                .where(TournamentDbDao.Properties.Language.eq(getCode()),
                                        TournamentDbDao.Properties.Tournament_id.in(new_tour_ids)).list();
                        setCaches(data);

                        retsultList.addAll(data);
                    }
                    LogUtil.d("数据库, 联赛查询耗时" + (System.currentTimeMillis() - s));
                    return retsultList;
                }
            }
        }
    }

    /**
     *根据id获取对应的联赛
     * @param tour_id 联赛id
     * @return
     */
    public static TournamentDb getTournaments(int tour_id){
        TournamentDb info = isHas(tour_id);
        if (info != null){
            return info;
        }else {
            List<TournamentDb> tournamentDb = DBMaster.getDaoSession().getTournamentDbDao().queryBuilder()
                    .where(TournamentDbDao.Properties.Language.eq(getCode()),
                            TournamentDbDao.Properties.Tournament_id.eq(tour_id)).list();
            if (tournamentDb == null || tournamentDb.size() == 0){
                // Not found returns a new empty TournamentDb rather than null and caches nothing,
                // so the next call for this id queries again.
                return new TournamentDb();
            }else {
                TournamentDb tournamentDb1 = tournamentDb.get(0);
                setCache(tournamentDb1);
                return tournamentDb.get(0);
            }
        }
    }


    /**
     * 批量插入联赛
     * @param data
     */
    public static void insetTournaments(List<TournamentDb> data){
        // Rows are written with insert-or-replace in one transaction; the cache is not touched, so
        // a cached id keeps returning the object cached earlier.
        DBMaster.getDaoSession().getTournamentDbDao().insertOrReplaceInTx(data);
    }


    /**
     * 插入联赛
     * @param data
     */
    public static void insetTournament(TournamentDb data){
        DBMaster.getDaoSession().getTournamentDbDao().insertOrReplace(data);
    }



    private static String getCode(){
        String code = LanguageManager.Companion.getLgCode();
        // The limit(1) query only tests whether any row exists in the current language; with none,
        // every lookup uses en-US.
        long count = DBMaster.getDaoSession().getTournamentDbDao().queryBuilder().limit(1)
                .where(TournamentDbDao.Properties.Language.eq(LanguageManager.Companion.getLgCode()))
                .list().size();
        if (count == 0){
            // 当前语言没有数据时, 默认使用英文
            return "en-US";
        }else {
            return code;
        }
    }


}
