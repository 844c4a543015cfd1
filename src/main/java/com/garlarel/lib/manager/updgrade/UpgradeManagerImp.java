/*
 * Contract for automatic and manual update checks plus a new-version flag.
 */
package com.garlarel.lib.manager.updgrade;

public interface UpgradeManagerImp {
    //初始化版本升级
    void getUpdataInfo();
    //手动获取版本升级
    void getUpdataInfoManual();
    //是否有新版本
    boolean isHasNewVersion();
}
