/*
 * Groups tab keys as string constants in the nested TAB object, so callers use named constants
 * instead of repeating the literal key strings.
 */
package com.garlarel.lib.bean.gamedetail

class Config {
    object TAB {
        const val TAB_OVERVIEW = "overview"
        const val TAB_LIVE = "live"
        const val TAB_RECOMMEND = "recommend" //推荐
        const val TAB_LINE_UP = "line_up"  //首发
        const val TAB_REPORT = "report"  //战报


        //球统计
        const val TAB_DATA = "data"
        const val TAB_EVENT_SITUATION = "event_situation"
        const val TAB_PREDICTION = "prediction"

        //指数
        const val TAB_EXPONENT = "exponent"
        const val TAB_CHAT_BALL = "chat_ball"

    }
}
