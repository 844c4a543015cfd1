package com.evratro.libbaseview.xexpandablelistview;

/**
 * 控制悬浮 去控制和监听view
 */

public interface IDockingController {

    /**
     * 停靠的组View隐藏
     */
    final int DOCKING_HEADER_HIDDEN = 1;

    /**
     * 停靠的组View正在往停靠位置移动
     */
    final int DOCKING_HEADER_DOCKING = 2;

    /**
     * 停靠的组View处于停靠状态
     */
    final int DOCKING_HEADER_DOCKED = 3;

    /**
     * 根据参数获得停靠组的显示状态
     *
     * @param firstVisibleGroup      第一条可见项的组位置
     * @param firstVisibleGroupChild 第一条可见项的子项位置
     * @return 返回停靠组View的状态
     */
    int getDockingState(int firstVisibleGroup, int firstVisibleGroupChild);

}
