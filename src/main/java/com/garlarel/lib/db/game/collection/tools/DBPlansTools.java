/*
 * Reads every plan row and saves plan lists in one transaction, replacing rows whose key already
 * exists. A null or empty list is ignored.
 */
package com.garlarel.lib.db.game.collection.tools;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.collection.PlansDb;

import java.util.List;

public class DBPlansTools {
    public static List<PlansDb> getPlans() {
        return DBMaster.getDaoSession()
                .getPlansDbDao()
                .queryBuilder()
                .list();
    }

    public static void insertPlans(List<PlansDb> list) {
        if(list==null||list.size()==0){
            return;
        }
        DBMaster.getDaoSession()
                .getPlansDbDao()
                .insertOrReplaceInTx(list);
    }
}
