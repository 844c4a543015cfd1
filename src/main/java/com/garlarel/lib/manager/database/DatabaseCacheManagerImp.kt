/*
 * Contract for filter data: getFilteringDatas passes results for a type to a DatabaseFilterImp
 * callback, and paired setters and getters store the football and basketball bottom-tab lists.
 */
package com.garlarel.lib.manager.database

import com.garlarel.lib.bean.database.FilteringBottomBean

interface DatabaseCacheManagerImp {
    /**
     * 获取数据
     */
    fun getFilteringDatas(mType: Int,callImp: DatabaseFilterImp)

    /**
     * 缓存筛选 足球底部标签
     */
    fun setFootballTabList(beans: List<FilteringBottomBean>)

    /**
     * 缓存筛选 篮球底部标签
     */
    fun setBasketballTabList(beans: List<FilteringBottomBean>)

    /**
     * 获取筛选 足球底部标签
     */
    fun getFootballTabList():List<FilteringBottomBean>

    /**
     * 获取筛选 篮球底部标签
     */
    fun getBasketballTabList():List<FilteringBottomBean>
}
