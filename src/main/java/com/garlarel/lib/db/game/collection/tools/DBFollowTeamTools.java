/*
 * Stores team follow rows and reads back the followed ones. Saving a single team copies its follow
 * state into the collection table under "fb_team". The batch save skips null or empty input and
 * writes only the team table.
 */
package com.garlarel.lib.db.game.collection.tools;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.CollectionDb;
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb;
import com.garlarel.lib.db.greendao.FollowTeamBeanDbDao;

import java.util.List;

public class DBFollowTeamTools {
    /**
     * Rows count as followed only when is_follow is 1.
     */
    public static List<FollowTeamBeanDb> getFollowBean(int version) {
        List<FollowTeamBeanDb> list = DBMaster.getDaoSession()
                .getFollowTeamBeanDbDao()
                .queryBuilder()
                .where(FollowTeamBeanDbDao.Properties.Is_follow.eq(1))
                .list();
        return list;
    }

    /**
     * Looks up by primary key id. With no row, it returns a new bean built from the id and two
     * zeros, which is not saved, so callers always get a non-null bean.
     */
    public static FollowTeamBeanDb getFollowBeanOne(int id) {
        List<FollowTeamBeanDb> list = DBMaster.getDaoSession()
                .getFollowTeamBeanDbDao()
                .queryBuilder()
                .where(FollowTeamBeanDbDao.Properties.Id.eq(id))
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return new FollowTeamBeanDb(id, 0, 0);
        }

    }

    public static void insetFollowTeam(FollowTeamBeanDb bean) {
        DBMaster.getDaoSession()
                .getFollowTeamBeanDbDao()
                .insertOrReplace(bean);
        CollectionDb collectionDb = new CollectionDb();
        // The flag is true only when is_follow equals 1.
        collectionDb.setData(bean.id, "fb_team", bean.is_follow == 1);
        DBCollectionTools.insetCollection(collectionDb);
    }

    public static void insetFollowTeams(List<FollowTeamBeanDb> list) {
        if(list==null||list.size()==0){
            return;
        }
        DBMaster.getDaoSession()
                .getFollowTeamBeanDbDao()
                .insertOrReplaceInTx(list);
    }

    /**
     * Removes every team row, while entities already loaded stay in the session cache.
     */
    public static void delete() {
        DBMaster.getDaoSession()
                .getFollowTeamBeanDbDao()
                .queryBuilder()
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
