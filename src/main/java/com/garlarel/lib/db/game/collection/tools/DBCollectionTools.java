/*
 * Keeps the collection table, which records follow state for experts, teams and tournaments by id
 * and a kind tag. The other tool classes add rows here through insetCollection right after saving
 * their own row. Reads return a capped set of rows, and deletes go by row id in slices. Every call
 * goes through the shared session from DBMaster.
 */
package com.garlarel.lib.db.game.collection.tools;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.CollectionDb;
import com.garlarel.lib.db.greendao.CollectionDbDao;

import java.util.List;

public class DBCollectionTools {
    /**
     * Returns at most 10 rows. No order is set, so the database decides which 10 come back.
     */
    public static List<CollectionDb> getCollectionDb() {
        List<CollectionDb> list = DBMaster.getDaoSession()
                .getCollectionDbDao()
                .queryBuilder()
                .limit(10)
                .list();
        return list;

    }

    /**
     * A row with the same primary key is replaced, so saving the same item again overwrites its
     * state instead of adding a second row.
     */
    public static void insetCollection(CollectionDb collectionDb) {
        DBMaster.getDaoSession()
                .getCollectionDbDao()
                .insertOrReplace(collectionDb);
    }

    /**
     * Deletes the rows with these row ids. Over 500 ids are deleted in slices of 500. For example,
     * 1200 ids go as 0-500, 500-1000 and 1000-1200. Entities already loaded stay attached to the session.
     */
    public static void delete(List<Long> number) {
        if (number.size() > 500) {//分批次操作删除
            int start = 0;
            int end = 500;
            boolean star = false;
            for (int i = 0; i < number.size(); i++) {
                if (end > number.size()) {
                    end = number.size();
                    star = true;
                }
                DBMaster.getDaoSession()
                        .getCollectionDbDao()
                        .queryBuilder()
                        .where(CollectionDbDao.Properties.Id.in(number.subList(start, end)))
                        .buildDelete().executeDeleteWithoutDetachingEntities();

                if (star) {
                    break;
                }

                start = end;
                end = end + 500;
            }

        } else {
            DBMaster.getDaoSession()
                    .getCollectionDbDao()
                    .queryBuilder()
                    .where(CollectionDbDao.Properties.Id.in(number))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }


    }
}
