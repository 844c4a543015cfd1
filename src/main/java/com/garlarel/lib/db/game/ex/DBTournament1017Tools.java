/*
 * Reads and writes the rows that DBPushTools builds from command 1017: type 1 rows hold tournament
 * ids and type 2 rows hold match ids, each tagged with a day stamp. Every query matches time
 * exactly, so callers must pass the same day-start stamp the rows were stored with. The _FOOTBALL
 * variants filter sport type 1 and the _BASKETBALL variants filter type 2.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.Tournament1017Db;
import com.garlarel.lib.db.greendao.Tournament1017DbDao;

import java.util.List;

public class DBTournament1017Tools {

    public static void insetTournament1017(List<Tournament1017Db> tournament1017Dbs){
        // All rows are written in one transaction, and rows with an existing primary key are
        // replaced.
        DBMaster.getDaoSession().getTournament1017DbDao().insertOrReplaceInTx(tournament1017Dbs);
    }

    public static List<Tournament1017Db> getTournamentS(long time, int sportType){
        // Returns the type 1 rows for the given sport and day, or an empty list rather than null
        // when none match.
        List<Tournament1017Db> list = DBMaster.getDaoSession().getTournament1017DbDao().queryBuilder().where(
                Tournament1017DbDao.Properties.Type.eq(1),
                Tournament1017DbDao.Properties.Sport_type.eq(sportType),
                Tournament1017DbDao.Properties.Time.eq(time)
        ).list();
        return list;
    }

    public static List<Tournament1017Db> getTournamentS_FOOTBALL(long time){
        // Fixed to sport type 1, the same as getTournamentS(time, 1).
        List<Tournament1017Db> list = DBMaster.getDaoSession().getTournament1017DbDao().queryBuilder().where(
                Tournament1017DbDao.Properties.Type.eq(1),
                Tournament1017DbDao.Properties.Sport_type.eq(1),
                Tournament1017DbDao.Properties.Time.eq(time)
        ).list();
        return list;
    }



    public static List<Tournament1017Db> getTournamentS_BASKETBALL(long time){
        // Fixed to sport type 2, the same as getTournamentS(time, 2).
        List<Tournament1017Db> list = DBMaster.getDaoSession().getTournament1017DbDao().queryBuilder().where(
                Tournament1017DbDao.Properties.Type.eq(1),
                Tournament1017DbDao.Properties.Sport_type.eq(2),
                Tournament1017DbDao.Properties.Time.eq(time)
        ).list();
        return list;
    }



    public static List<Tournament1017Db> getMatchIds(long time){
        // Returns the type 2 rows for the day across all sport types, since no sport filter is
        // applied.
        List<Tournament1017Db> list = DBMaster.getDaoSession().getTournament1017DbDao().queryBuilder().where(
                Tournament1017DbDao.Properties.Type.eq(2),
                Tournament1017DbDao.Properties.Time.eq(time)
        ).list();
        return list;
    }

    public static List<Tournament1017Db> getMatchIds_FOOTBALL(long time){
        // Returns match-id rows limited to sport type 1.
        List<Tournament1017Db> list = DBMaster.getDaoSession().getTournament1017DbDao().queryBuilder().where(
                Tournament1017DbDao.Properties.Type.eq(2),
                Tournament1017DbDao.Properties.Sport_type.eq(1),
                Tournament1017DbDao.Properties.Time.eq(time)
        ).list();
        return list;
    }

    public static List<Tournament1017Db> getMatchIds_BASKETBALL(long time){
        List<Tournament1017Db> list = DBMaster.getDaoSession().getTournament1017DbDao().queryBuilder().where(
                Tournament1017DbDao.Properties.Type.eq(2),
                Tournament1017DbDao.Properties.Sport_type.eq(2),
                Tournament1017DbDao.Properties.Time.eq(time)
        ).list();
        return list;
    }


}
