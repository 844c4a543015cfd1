/*
 * Pairs the recent-match summaries of two sides, main and cust, each a GameDataRecentBean. Their
 * tallies come from the payload unless setL recomputes them.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import java.io.Serializable;

public class GetGameDataRecentResp implements Serializable {

    private GameDataRecentBean main;
    private GameDataRecentBean cust;

    public GameDataRecentBean getMain() {
        return main;
    }

    public void setMain(GameDataRecentBean main) {
        this.main = main;
    }

    public GameDataRecentBean getCust() {
        return cust;
    }

    public void setCust(GameDataRecentBean cust) {
        this.cust = cust;
    }


}
