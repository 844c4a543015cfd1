/*
 * Callback contract that receives a refreshed list of GameDataHistoryBean records to display.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.impl;

import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryBean;

import java.util.List;

public interface GameHistoryImpl {
    void refreshData(List<GameDataHistoryBean> historyList);
}
