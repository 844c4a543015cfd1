/*
 * Saves basketball rows one at a time or as a list in a single transaction, replacing any row with
 * the same primary key.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.BasketballDb;

import java.util.List;

public class DBBasketTools {
    public static void insetBaskets(List<BasketballDb> list) {
        DBMaster.getDaoSession()
                .getBasketballDbDao()
                .insertOrReplaceInTx(list);
    }

    public static void insetBasket(BasketballDb db) {
        DBMaster.getDaoSession()
                .getBasketballDbDao()
                .insertOrReplace(db);

    }
}
