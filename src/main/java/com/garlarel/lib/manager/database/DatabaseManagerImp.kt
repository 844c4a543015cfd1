package com.garlarel.lib.manager.database

/**
 * 数据库 接口
 */
interface DatabaseManagerImp{

    /**
     * 打开数据库 默认
     */
    fun openDataBaseActivity()

    /**
     * 打开数据库 指定
     * @param id Int mid 或者 tid
     * @param type 跳转界面
     */
    fun openDataBaseActivity(id: Int,type:Int)

    /**
     * 打开数据库筛选界面
     */
    fun openDatabaseFilteringActivity()
}
