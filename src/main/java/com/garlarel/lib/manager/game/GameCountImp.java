/*
 * Single-method callback that receives a GameCountBean, which its documentation says may be null.
 */
package com.garlarel.lib.manager.game;

import com.garlarel.lib.bean.game.football.GameCountBean;

public interface GameCountImp {

    /**
     * 结果，可能 为空
     * @param gameCountBean
     */
    void result(GameCountBean gameCountBean);


}
