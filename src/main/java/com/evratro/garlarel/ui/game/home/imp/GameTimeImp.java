/*
 * Callback that receives a single chosen GameTimeBean.
 */
package com.evratro.garlarel.ui.game.home.imp;

import com.evratro.garlarel.ui.game.home.bean.GameTimeBean;

/**
 * 选择时间
 */
public interface GameTimeImp {

    void gameTimeChose(GameTimeBean gameTimeBean);

}
