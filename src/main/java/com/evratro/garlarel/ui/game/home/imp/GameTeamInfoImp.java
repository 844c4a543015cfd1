/*
 * Callback reporting either one LangInfo result or a failure through onException.
 */
package com.evratro.garlarel.ui.game.home.imp;

import com.evratro.garlarel.ui.game.home.bean.GameTeamBean;

public interface GameTeamInfoImp {

    void success(GameTeamBean.LangInfo langInfo);

    void onException();
}
