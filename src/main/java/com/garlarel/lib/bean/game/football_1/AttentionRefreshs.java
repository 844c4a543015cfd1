/*
 * Fills display names and icons into AttentionBean groups and their NowBean matches using two
 * batched database lookups. A first pass loads all group tournaments and names each group, while
 * collecting both team ids of every match. A second pass loads those teams, then sets each match's
 * ch_name and both teams' names and icons. Fields with no matching row keep their earlier values,
 * and when several rows match, the last one wins.
 */
package com.garlarel.lib.bean.game.football_1;

import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionRefreshs {

    /**
     * The lock is on the class, so overlapping calls run one after another while they change the
     * shared beans.
     */
    public synchronized static void toRefreshLg(ArrayList<AttentionBean> list) {
        List<Integer> mIds = new ArrayList<Integer>();
        long st = System.currentTimeMillis();
        List<Integer> mLId = new ArrayList<>();
        for (AttentionBean bean : list) {
            mLId.add(bean.tournament_id);
        }
        List<TournamentDb> tournamentsJh = DBTournamentTools.getTournaments(mLId);

        for (AttentionBean bean : list) {
            for (TournamentDb db : tournamentsJh) {
                if (bean.tournament_id == db.tournament_id) {
                    bean.tournament_name = db.tournament_name;
                }
            }
            for (NowBean nowBean : bean.list) {
                mIds.add(nowBean.team_main_id);
                mIds.add(nowBean.team_cust_id);
            }
        }
        // Ids are added per match without removing repeats, so a team that plays in three matches
        // appears three times in this request.
        List<TeamDb> teamsJh = DBTeamTools.getTeams(mIds);
        for (AttentionBean bean : list) {
            for (NowBean nowBean : bean.list) {
                for (TournamentDb db : tournamentsJh) {
                    // ch_name comes from the tournament whose tournament_id equals the match's
                    // tournament_stage_id, searched among the rows loaded for the groups'
                    // tournament ids.
                    if (nowBean.tournament_stage_id == db.tournament_id) {
                        nowBean.ch_name = db.tournament_name;
                    }
                }

                for (TeamDb db : teamsJh) {
                    if (nowBean.team_main_id == db.team_id) {
                        nowBean.team_main.name = db.team_name;
                        // One image lookup is made for each side of a match that finds its team
                        // row.
                        nowBean.team_main.icon = DBImageTools.getTeamImage(db.team_id);

                    }
                    if (nowBean.team_cust_id == db.team_id) {
                        nowBean.team_cust.name = db.team_name;
                        nowBean.team_cust.icon = DBImageTools.getTeamImage(db.team_id);
                    }
                }
            }
        }

        // Logs the elapsed milliseconds of the whole pass.
        LogUtil.d("转换耗时AttentionRefresh:" + (System.currentTimeMillis() - st));

    }
}
