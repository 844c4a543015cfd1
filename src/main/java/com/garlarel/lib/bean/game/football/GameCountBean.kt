/*
 * Plain holder for three integer match counts, each zero until assigned and exposed as Java
 * fields.
 */
package com.garlarel.lib.bean.game.football

/*
 * 获取比赛单场总数接口返回
 * */
class GameCountBean {
    @JvmField var not_start_count: Int = 0  //未开赛
    @JvmField var over_count: Int = 0       //已完场
    @JvmField var start_count: Int = 0      //开赛中
}
