/*
 * Holds a match incident push with both teams' names and logos resolved locally. parse looks up
 * each team by id through DBTeamTools for its name, then passes that record's team_id to
 * DBImageTools for the logo. Scores, time, event, rate, sport type and match id are copied from
 * the Cmd1010MatchIncident message.
 */
package com.garlarel.lib.bean.socket.push;

import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.eldebex.protos.Cmd1010MatchIncident;

public class Push1010 {
    public int team_main_id = 0;
    public String team_main_name = "";
    public int team_cust_id = 0;
    public String team_cust_name = "";
    public int time = 0;
    public int main_score = 0;
    public int cust_score = 0;
    public int team_event = 0;
    public String rate = "";
    public String team_main_logo = "";
    public String team_cust_logo = "";
    /**
     * Starts at 1 until parse overwrites it with the value from the message.
     */
    public int sport_type = 1;
    public int match_id = 0;

    public void parse(Cmd1010MatchIncident cmd1010) {
        // Each team is looked up twice, once for its name and once for the id used to fetch its
        // logo.
        team_main_name = DBTeamTools.getTeam((int)cmd1010.getTeamMainId()).team_name;
        team_main_logo = DBImageTools.getTeamImage(DBTeamTools.getTeam((int)cmd1010.getTeamMainId()).team_id);
        team_cust_name = DBTeamTools.getTeam((int)cmd1010.getTeamCustId()).team_name;
        team_cust_logo = DBImageTools.getTeamImage(DBTeamTools.getTeam((int)cmd1010.getTeamCustId()).team_id);
        team_main_id = (int) cmd1010.getTeamMainId();
        team_cust_id = (int) cmd1010.getTeamCustId();
        time = (int) cmd1010.getTime();
        main_score = (int) cmd1010.getMainScore();
        cust_score = (int) cmd1010.getCustScore();
        team_event = (int) cmd1010.getTeamEvent();
        rate = cmd1010.getRate();
        sport_type = (int) cmd1010.getSportType();
        match_id = (int) cmd1010.getMatchId();
    }
}
