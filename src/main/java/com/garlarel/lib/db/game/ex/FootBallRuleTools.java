package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.game.FootballDb;

import java.util.List;

/**
 * Sorts football matches into in-progress, finished and not-started lists by start time and status
 * fields.
 */
public class FootBallRuleTools {


    /**
     * 过滤延迟比赛
     * @param db
     * @return
     */
    public static boolean isDelay(FootballDb db){

        // isDelay rewrites st to 2 and stid to 17 on the passed object when any rule matches, so
        // every toAdd check that calls it can change the match. The delay starts 20*60 = 1200 s
        // after stm; for example, stm 1000 counts as delayed from 2201 onward.
        if (db.el == 0 && db.atm == 0 && db.st == 1 && System.currentTimeMillis()/1000 > (db.stm + 20 * 60)){
            db.st = 2;
            db.stid = 17;
            return true;
        }


        if (db.st == 2 && System.currentTimeMillis()/1000 > (db.stm + 20 * 60)){
            db.st = 2;
            db.stid = 17;
            return true;
        }

        if (db.is_visible == 0 && db.st == 1){
            db.st = 2;
            db.stid = 17;
            return true;

        }
        return false;
    }

    /**
     * 根据规则判断改比赛是否需要加入列表(进行中)
     * @param db
     * @param start
     * @param end
     * @param attTid 哪些联赛id比赛进行显示
     * @return
     */
    public static boolean toAddStart(FootballDb db, long start, long end, List<Integer> attTid){
        // start and end are in milliseconds and stm in seconds, hence the division; both bounds
        // are inclusive. isDelay is last, so it only runs, and only mutates, when the other checks
        // pass.
        return db.stm >= start / 1000 && db.stm <= end / 1000 && db.st == 1 && attTid.contains(db.mcid) && !isDelay(db);
    }



    /**
     * 根据规则判断改比赛是否需要加入列表(结束)
     * @param db
     * @param start
     * @param end
     * @param attTid 哪些联赛id比赛进行显示
     * @return
     */
    public static boolean toAddFinsh(FootballDb db, long start, long end, List<Integer> attTid){
        // By short-circuit, isDelay runs only when none of the status checks before it match.
        return db.stm >= start / 1000 && db.stm <= end / 1000  && attTid.contains(db.mcid)
                && (db.st == 3 || db.st == 4 || db.stid == 17 || db.stid == 18 || isDelay(db));
    }


    /**
     * 根据规则判断改比赛是否需要加入列表(没有开始)
     * @param db
     * @param start
     * @param end
     * @param attTid 哪些联赛id比赛进行显示
     * @return
     */
    public static boolean toAddNotStart(FootballDb db, long start, long end, List<Integer> attTid){
        return db.stm >= start / 1000 && db.stm <= end / 1000 && db.st == 2 && db.stid != 17 && db.stid != 18 && attTid.contains(db.mcid) && !isDelay(db);
    }




    /**
     * 根据规则判断改比赛是否需要加入列表(进行中)
     * @param db
     * @param start
     * @param end
     * @return
     */
    public static boolean toAddStart1007(FootballDb db, long start, long end){
        // Same rules as toAddStart, without the league filter.
        return db.stm >= start / 1000 && db.stm <= end / 1000 && db.st == 1 && !isDelay(db);
    }



    /**
     * 根据规则判断改比赛是否需要加入列表(结束)
     * @param db
     * @param start
     * @param end
     * @return
     */
    public static boolean toAddFinsh1007(FootballDb db, long start, long end){
        return db.stm >= start / 1000 && db.stm <= end / 1000 && (db.st == 3 || db.st == 4 || db.stid == 17 || db.stid == 18 || isDelay(db));
    }


    /**
     * 根据规则判断改比赛是否需要加入列表(未开始)
     * @param db
     * @param start
     * @param end
     * @return
     */
    public static boolean toAddNotStart1007(FootballDb db, long start, long end){
        return db.stm >= start / 1000 && db.stm <= end / 1000 && db.st == 2 && db.stid != 17 && db.stid != 18 && !isDelay(db);
    }
}
