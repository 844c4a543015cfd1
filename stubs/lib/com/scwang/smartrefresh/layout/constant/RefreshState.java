/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout 1.x), not served by any registry here: only the members this app calls, handed on to the served 2.x (io.github.scwang90:refresh-layout-kernel 2.0.5). */
package com.scwang.smartrefresh.layout.constant;

/** The 1.x state names; each maps by name to the 2.x state the served layout reports. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased,
    RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish
}
