package com.evratro.garlarel.ui.ballgame.experts

import com.garlarel.modulelanguage.impl.LgTools

/**
 * 描述：专家方案玩法名称. The names follow the chosen language; init() reloads them when it
 * changes.
 */
object EnumConfig {
    private var SPF = LgTools.getString("DataBank_SPF", "胜平负")
    private var RQ_SPF = LgTools.getString("Favorites_handicap", "让球胜平负")
    private var RQ_SF = LgTools.getString("Favorites_handicap1", "让球胜负")
    private var DXQ = LgTools.getString("Favorites_big_ball", "大小球")

    fun init() {
        SPF = LgTools.getString("DataBank_SPF", "胜平负")
        RQ_SPF = LgTools.getString("Favorites_handicap", "让球胜平负")
        RQ_SF = LgTools.getString("Favorites_handicap1", "让球胜负")
        DXQ = LgTools.getString("Favorites_big_ball", "大小球")
    }

    /** 1 胜平负, 2 让球胜平负, 3 让球胜负, anything else 大小球 */
    fun getPlayTypeName(playType: Int?): String {
        return when (playType) {
            1 -> SPF
            2 -> RQ_SPF
            3 -> RQ_SF
            else -> DXQ
        }
    }
}
