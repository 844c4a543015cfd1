/*
 * Declares game-manager operations: opening the filter screen with an int flag, returning a
 * GameBallactionImp for match events, showing a WebSocket dialog and supplying a Fragment.
 */
package com.garlarel.lib.manager.game;

import androidx.fragment.app.Fragment;

public interface GameManagerImp {

    /**
     * 打开赛事过滤器
     * @param ismIsBasketball
     */
    void openGameFilterActivity(int ismIsBasketball);

    /**
     * 获取事件（case）
     * @return
     */
    GameBallactionImp getGameBallicon();

    /**
     * 显示Websocket连接框
     */
    void showWebSocketDialog();

    /**
     * 获取赛事fragment
     */
    Fragment getGameFragment();
}
