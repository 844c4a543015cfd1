package com.garlarel.lib.manager.game;

/**
 * Looks up the icon, the name and two separate goal checks for one match event action code.
 */
public interface GameBallactionImp {

    /**
     * 传action得到图标
     * @param action
     * @return
     */
    int getDrawableByType(int action);

    /**
     * 是否是进球
     * @param action
     * @return
     */
    boolean isGoal(int action);

    /**
     * 是否是都进球事件
     * @param action
     * @return
     */
    boolean isTrueGoal(int action);

    /**
     * 传action得到名字
     * @return
     */
    String getActionNameByType(int action);
}
