/*
 * Keeps the tournament filter choices for each type. Reading the checked filters joins them with
 * tournament rows by stage id to fill in names and icons. Saving one choice also writes its
 * checked state into the collection table, under a kind chosen from the type. The batch insert and
 * the delete by type touch only the filter table.
 */
package com.garlarel.lib.db.game.collection.tools;

import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.CollectionDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.collection.FilteringBeanDb;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.db.greendao.FilteringBeanDbDao;

import java.util.ArrayList;
import java.util.List;

public class DBFilteringTools {
    public static List<FilteringBeanDb> getFilteringMatch(int type) {
        List<FilteringBeanDb> list = DBMaster.getDaoSession()
                .getFilteringBeanDbDao()
                .queryBuilder()
                .where(FilteringBeanDbDao.Properties.Checke.eq(true), FilteringBeanDbDao.Properties.Type.eq(type))
                .list();

        //获取图片、名字全在这里进行
        if (list.size() > 0) {
            // All stage ids are fetched in one call and then matched back in a nested loop. A
            // filter with no matching tournament keeps its stored name and icon. The names and
            // icons are set only on the returned objects, and nothing here saves them.
            List<Integer> ids = new ArrayList<>();
            for (FilteringBeanDb bd : list) {
                ids.add(bd.getTournament_stage_id());
            }
            List<TournamentDb> datas = DBTournamentTools.getTournaments(ids);
            for (FilteringBeanDb bd : list) {
                for (TournamentDb db : datas) {
                    // If several tournaments share this id, the last one in the list sets the name
                    // and icon.
                    if (db.tournament_id == bd.getTournament_stage_id()) {
                        bd.setCom_name(db.tournament_names);
                        bd.setTournament_icon(DBImageTools.getTournamentImage(db.tournament_id));
                    }

                }
            }
        }
        return list;
    }

    public static void insetFilteringBeanCollectionDb(FilteringBean bean) {
        FilteringBeanDbDao dao = DBMaster.getDaoSession()
                .getFilteringBeanDbDao();
        FilteringBeanDb db = new FilteringBeanDb();
        db.setData(bean);
        dao.insertOrReplace(db);
        CollectionDb collectionDb = new CollectionDb();
        // Type 1 gives "fb_tournament", and every other type, such as 2, gives "bb_tournament".
        if (bean.type == 1) {
            collectionDb.setData(bean.tournament_stage_id, "fb_tournament", bean.is_checked);
        } else {
            collectionDb.setData(bean.tournament_stage_id, "bb_tournament", bean.is_checked);
        }
        DBCollectionTools.insetCollection(collectionDb);
    }

    public static void insertFilters(List<FilteringBeanDb> beans) {
        // Null or empty input returns before the session is touched.
        if (beans == null || beans.size() == 0) {
            return;
        }
        DBMaster.getDaoSession()
                .getFilteringBeanDbDao()
                .insertOrReplaceInTx(beans);
    }

    /**
     * Removes every filter row of this type, while entities already loaded stay in the session
     * cache.
     */
    public static void delete(int type) {
        DBMaster.getDaoSession()
                .getFilteringBeanDbDao()
                .queryBuilder()
                .where(FilteringBeanDbDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
