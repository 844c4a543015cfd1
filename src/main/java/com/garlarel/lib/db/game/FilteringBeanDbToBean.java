/*
 * Copies the six stored filter values of a FilteringBeanDb into an existing FilteringBean, reading
 * the checked state through getChecke into is_checked.
 */
package com.garlarel.lib.db.game;

import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.db.game.collection.FilteringBeanDb;

public class FilteringBeanDbToBean {
    public static void refreshDatabase(FilteringBean bean, FilteringBeanDb db) {
        bean.com_name = db.getCom_name();
        bean.tournament_stage_id = db.getTournament_stage_id();
        bean.tournament_icon = db.getTournament_icon();
        bean.match_count = db.getMatch_count();
        bean.is_checked = db.getChecke();
        bean.type = db.getType();
    }
}
