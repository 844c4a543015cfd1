/*
 * Copies a stored NowBeanDb row back into an existing NowBean. Team icons and the tournament name
 * are not taken from the row's own icon and name fields; they are filled by lookups on the stored
 * team and tournament ids.
 */
package com.garlarel.lib.db.game;

import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;

public class NowBeanDbToNowBeean {
    public static void refreshDatabase(NowBean bean, NowBeanDb db) {
        bean.start_time = db.start_time;
        bean.event_status_id = db.event_status_id;
        bean.event_status_result = db.event_status_result;
        bean.is_collect = db.is_collect;
        // bean.half_court, bean.team_cust and bean.team_main must already be non-null, because
        // this method writes into those objects rather than creating them.
        bean.half_court.team_cust = db.half_team_cust;
        bean.half_court.team_main = db.half_team_main;
        bean.id = Math.toIntExact(db.mcid);
        bean.sport_type = db.sport_type;
        // Each icon is looked up from the team id through DBImageTools, so a changed team id
        // yields the matching icon without storing the icon in the row.
        bean.team_cust.icon = DBImageTools.getTeamImage(db.team_cust_id);
        bean.team_main.icon = DBImageTools.getTeamImage(db.team_main_id);
        bean.team_main_id = db.team_main_id;
        bean.team_cust_id = db.team_cust_id;
        bean.team_main_score = db.team_main_score;
        bean.team_cust_score = db.team_cust_score;
        bean.tournament_stage_id = db.tournament_stage_id;
        bean.current_time = db.current_time;
        bean.elapsed = db.elapsed;
        bean.time_remaining = db.time_remaining;
        // The name comes from DBTournamentTools by tournament_stage_id, so the row's stored
        // tournament_name is not used here.
        bean.ch_name = DBTournamentTools.getTournaments(db.tournament_stage_id).tournament_names;
        bean.reason = db.reason;
    }
}
