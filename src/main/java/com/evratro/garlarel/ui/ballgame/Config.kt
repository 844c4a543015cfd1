/*
 * Holds display strings for the ball-game screens: a set of compile-time tab keys, plus nested
 * objects whose mutable properties are each filled from LgTools.getString with a key and a literal
 * default. Each property is read once, when its nested object is first loaded. Each nested init()
 * repeats the same lookups, so the values match whatever LgTools returns at the moment of that
 * call. Config.init() is the one entry that refreshes all of them. TAB is left out because it
 * holds only constants.
 */
package com.evratro.garlarel.ui.ballgame

import com.garlarel.modulelanguage.impl.LgTools

/**
 * 文件描述：配置
 */

object Config {

    /**
     * Calls each nested init in turn. Touching an object here also loads it, so its initializers
     * run first and init then reads the same keys a second time. A new nested object with
     * looked-up strings must be added here, or it keeps its first-load values.
     */
    fun init() {
        SPF.init()
        YZS.init()
        DX.init()
        TEAM_LEVEL.init()
        PAN.init()
        SUMMARY_INDEX_ING.init()
    }

    /* TAB 参数 */
    object TAB {
        /**
         * These are const values, inlined into callers at compile time, so Config.init never
         * changes them.
         */
        const val TAB_OVERVIEW = "overview" //概述
        const val TAB_LINE_UP = "line_up" //阵容
        const val TAB_LIVE = "live" //直播
        const val TAB_PREDICTION = "prediction" //预测
        const val TAB_EVENT_SITUATION = "event_situation" //战况
        const val TAB_EXPONENT = "exponent" //指数
        const val TAB_RECOMMEND = "recommend" //推荐
        const val TAB_DATA = "data" //数据
        const val TAB_CHAT_BALL = "chat_ball" //论球
        const val TAB_REPORT = "report" //报告
        const val TAB_EXPERT = "expert" //专家
    }

    /* 胜平负 参数*/
    object SPF {
        /**
         * Each key here has an _ADDR twin with the same default, so the pair shows different text
         * only if LgTools returns different results for the two keys.
         */
        var SPF_S = LgTools.getString("MT_JC_Sheng", "胜")
        var SPF_S_ADDR = LgTools.getString("MT_JC_Sheng_Addr", "胜")
        var SPF_P = LgTools.getString("MT_JC_Ping", "平")
        var SPF_P_ADDR = LgTools.getString("MT_JC_Ping_Addr", "平")
        var SPF_F = LgTools.getString("MT_JC_Fu", "负")
        var SPF_F_ADDR = LgTools.getString("MT_JC_Fu_Addr", "负")

        /**
         * Must list the same keys and defaults as the initializers above. If only one side is
         * edited, a value will differ before and after Config.init.
         */
        fun init(){
            SPF_S = LgTools.getString("MT_JC_Sheng", "胜")
            SPF_S_ADDR = LgTools.getString("MT_JC_Sheng_Addr", "胜")
            SPF_P = LgTools.getString("MT_JC_Ping", "平")
            SPF_P_ADDR = LgTools.getString("MT_JC_Ping_Addr", "平")
            SPF_F = LgTools.getString("MT_JC_Fu", "负")
            SPF_F_ADDR = LgTools.getString("MT_JC_Fu_Addr", "负")
        }
    }

    /* 赢走输 参数 */
    object YZS {
        var YZS_Y = LgTools.getString("MT_JC_Ying", "赢")
        var YZS_Y_ADDR = LgTools.getString("MT_JC_Ying_Addr", "赢")
        var YZS_Z = LgTools.getString("MT_JC_Zou", "走")
        var YZS_Z_ADDR = LgTools.getString("MT_JC_Zou_Addr", "走")
        var YZS_S = LgTools.getString("MT_JC_Shu", "输")
        var YZS_S_ADDR = LgTools.getString("MT_JC_Shu_Addr", "输")

        fun init(){
            YZS_Y = LgTools.getString("MT_JC_Ying", "赢")
            YZS_Y_ADDR = LgTools.getString("MT_JC_Ying_Addr", "赢")
            YZS_Z = LgTools.getString("MT_JC_Zou", "走")
            YZS_Z_ADDR = LgTools.getString("MT_JC_Zou_Addr", "走")
            YZS_S = LgTools.getString("MT_JC_Shu", "输")
            YZS_S_ADDR = LgTools.getString("MT_JC_Shu_Addr", "输")
        }
    }

    /* 大小 参数 */
    object DX {
        var DX_D = LgTools.getString("MT_JC_Da", "大")
        var DX_D_ADDR = LgTools.getString("MT_JC_Da_Addr", "大")
        var DX_X = LgTools.getString("MT_JC_Xiao", "小")
        var DX_X_ADDR = LgTools.getString("MT_JC_Xiao_Addr", "小")

        fun init(){
            DX_D = LgTools.getString("MT_JC_Da", "大")
            DX_D_ADDR = LgTools.getString("MT_JC_Da_Addr", "大")
            DX_X = LgTools.getString("MT_JC_Xiao", "小")
            DX_X_ADDR = LgTools.getString("MT_JC_Xiao_Addr", "小")
        }
    }

    /* 球队能力 参数 */
    object TEAM_LEVEL {
        /**
         * WORTH is the one entry here read from an APP_ key rather than an
         * EventDetail_BaseData_Radar_ key.
         */
        var FS = LgTools.getString("EventDetail_BaseData_Radar_FS", "防守")
        var ZS = LgTools.getString("EventDetail_BaseData_Radar_ZS", "战术")
        var ZT = LgTools.getString("EventDetail_BaseData_Radar_ZT", "状态")
        var SSBX = LgTools.getString("EventDetail_BaseData_Radar_SSBX", "表现")
        var WORTH = LgTools.getString("APP_Overview_Value", "身价")
        var JF = LgTools.getString("EventDetail_BaseData_Radar_JF", "交锋")
        var JG = LgTools.getString("EventDetail_BaseData_Radar_JG", "进攻")

        fun init(){
            FS = LgTools.getString("EventDetail_BaseData_Radar_FS", "防守")
            ZS = LgTools.getString("EventDetail_BaseData_Radar_ZS", "战术")
            ZT = LgTools.getString("EventDetail_BaseData_Radar_ZT", "状态")
            SSBX = LgTools.getString("EventDetail_BaseData_Radar_SSBX", "表现")
            WORTH = LgTools.getString("APP_Overview_Value", "身价")
            JF = LgTools.getString("EventDetail_BaseData_Radar_JF", "交锋")
            JG = LgTools.getString("EventDetail_BaseData_Radar_JG", "进攻")
        }
    }

    /* 盘口 */
    object PAN {
        /**
         * These three keys are the same ones SUMMARY_INDEX_ING reads, with different defaults. For
         * example, PAN_O and SUMMARY_INDEX_ING.SPF both pass APP_Odds_1X2, so any difference
         * between them comes only from the second argument.
         */
        var PAN_Y = LgTools.getString("APP_Odds_HDP", "亚盘")
        var PAN_O = LgTools.getString("APP_Odds_1X2", "欧盘")
        var PAN_DXQ = LgTools.getString("APP_Odds_OU", "大小球")

        fun init() {
            PAN_Y = LgTools.getString("APP_Odds_HDP", "亚盘")
            PAN_O = LgTools.getString("APP_Odds_1X2", "欧盘")
            PAN_DXQ = LgTools.getString("APP_Odds_OU", "大小球")
        }
    }

    /* 总览-指数 */
    object SUMMARY_INDEX_ING {
        var SPF = LgTools.getString("APP_Odds_1X2", "胜平负")
        var RQ = LgTools.getString("APP_Odds_HDP", "让球")
        var DXQ = LgTools.getString("APP_Odds_OU", "大小球")

        /**
         * Same pattern as the other objects: these calls must stay in step with the three
         * initializers above.
         */
        fun init() {
            SPF = LgTools.getString("APP_Odds_1X2", "胜平负")
            RQ = LgTools.getString("APP_Odds_HDP", "让球")
            DXQ = LgTools.getString("APP_Odds_OU", "大小球")
        }
    }

}
