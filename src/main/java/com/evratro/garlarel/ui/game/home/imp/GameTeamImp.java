/*
 * Callback that receives a list of GameTeamBean results.
 */
package com.evratro.garlarel.ui.game.home.imp;

import com.evratro.garlarel.ui.game.home.bean.GameTeamBean;

import java.util.List;

public interface GameTeamImp {

    void success(List<GameTeamBean> gameTeamBeans);

}
