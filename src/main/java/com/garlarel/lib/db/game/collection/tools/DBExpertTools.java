/*
 * Stores expert rows with their follow flag and reads back the followed ones. Saving a single
 * expert also copies its follow state into the collection table under the kind "expert". The batch
 * save writes only the expert table.
 */
package com.garlarel.lib.db.game.collection.tools;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.CollectionDb;
import com.garlarel.lib.db.game.collection.CExpertBeanDb;
import com.garlarel.lib.db.greendao.CExpertBeanDbDao;

import java.util.List;

public class DBExpertTools {
    /**
     * Only rows whose is_follow is exactly 1 count as followed.
     */
    public static List<CExpertBeanDb> getExpert() {
        return DBMaster.getDaoSession()
                .getCExpertBeanDbDao()
                .queryBuilder()
                .where(CExpertBeanDbDao.Properties.Is_follow.eq(1))
                .list();

    }

    public static void insetExpert(CExpertBeanDb bean) {
        DBMaster.getDaoSession()
                .getCExpertBeanDbDao()
                .insertOrReplace(bean);
        CollectionDb collectionDb = new CollectionDb();
        // The flag is true only when is_follow equals 1, so any other value is recorded as not
        // followed.
        collectionDb.setData(bean.user_id, "expert", bean.is_follow == 1);
        DBCollectionTools.insetCollection(collectionDb);
    }


    public static void insetExperts(List<CExpertBeanDb> beans) {
        DBMaster.getDaoSession()
                .getCExpertBeanDbDao()
                .insertOrReplaceInTx(beans);
    }

    //通过id查询指定的专家是否被关注过了
    public static CExpertBeanDb getFollowBeanOne(int id) {
        List<CExpertBeanDb> list = DBMaster.getDaoSession()
                .getCExpertBeanDbDao()
                .queryBuilder()
                .where(CExpertBeanDbDao.Properties.User_id.eq(id))
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            // When no row has this user id, a new bean is built from the id and two zeros. It is
            // not saved.
            return new CExpertBeanDb(id, 0, 0);
        }

    }

    /**
     * Clears the whole expert table, while entities already loaded stay in the session cache.
     */
    public static void delete() {
        DBMaster.getDaoSession()
                .getCExpertBeanDbDao()
                .queryBuilder()
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

}
