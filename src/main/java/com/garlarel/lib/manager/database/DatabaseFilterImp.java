package com.garlarel.lib.manager.database;

/**
 * 接口返回的过滤请求间隔时间是否刷新本地数据
 * true:刷新数据
 */
public interface DatabaseFilterImp {

    /**
     * 当执行成功
     */
    void onSuccess();

    /**
     * 当发生错误，执行abort
     */
    void onException();

    /**
     * 刷新数据
     */
    void onRefreshData();
}
