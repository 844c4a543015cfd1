/*
 * Serializable carrier pairing a match ID with that match's analysis response. matchID is 0 and
 * team_count_list is null until the setters run, and serializing needs GameAnalysisResp to be
 * serializable too.
 */
package com.evratro.garlarel.ui.ballgame.msg;

import com.evratro.garlarel.ui.ballgame.gameinfo.GameAnalysisResp;

import java.io.Serializable;

public class AnalysisMsg implements Serializable {

    private int matchID;
    private GameAnalysisResp team_count_list;

    public int getMatchID() {
        return matchID;
    }

    public void setMatchID(int matchID) {
        this.matchID = matchID;
    }

    public GameAnalysisResp getTeam_count_list() {
        return team_count_list;
    }

    public void setTeam_count_list(GameAnalysisResp team_count_list) {
        this.team_count_list = team_count_list;
    }
}
