/*
 * Carries the combined game-data response in one object: standings, recent matches, head-to-head
 * history and upcoming fixtures. Each section is a separate bean, and the presenter passes the
 * whole object to onGetGameDataAllSuccess. A section may be null if the payload omits it, and the
 * getters return fields as stored, with no defaults.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import java.io.Serializable;

public class GetGameDataAllResp implements Serializable {

    private GameDataRankItem league_table;//联赛积分榜
    private GetGameDataRecentResp lately;//近期比赛
    private GameDataHistoryItem historical;//历史对阵
    private GetGameDataFutureResp future;//未来赛程

    public GameDataRankItem getLeague_table() {
        return league_table;
    }

    public void setLeague_table(GameDataRankItem league_table) {
        this.league_table = league_table;
    }

    public GetGameDataRecentResp getLately() {
        return lately;
    }

    public void setLately(GetGameDataRecentResp lately) {
        this.lately = lately;
    }

    public GameDataHistoryItem getHistorical() {
        return historical;
    }

    public void setHistorical(GameDataHistoryItem historical) {
        this.historical = historical;
    }

    public GetGameDataFutureResp getFuture() {
        return future;
    }

    public void setFuture(GetGameDataFutureResp future) {
        this.future = future;
    }
}
