/*
 * Pairs the upcoming-fixture data of two sides, main and cust, each a GameDataFutureBean. The
 * getters return the stored values, which are null when unset.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import java.io.Serializable;

public class GetGameDataFutureResp implements Serializable {

    private GameDataFutureBean main;
    private GameDataFutureBean cust;

    public GameDataFutureBean getMain() {
        return main;
    }

    public void setMain(GameDataFutureBean main) {
        this.main = main;
    }

    public GameDataFutureBean getCust() {
        return cust;
    }

    public void setCust(GameDataFutureBean cust) {
        this.cust = cust;
    }
}
