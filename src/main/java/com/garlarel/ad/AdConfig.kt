/*
 * Holds ad constants: slot type codes, position and tab strings, a preference key, and two mutable
 * on/off maps keyed by slot type.
 */
package com.garlarel.ad

class AdConfig {
    /**
     * SWITCH maps are keyed by the decimal string of a TYPE code, so TYPE.FLOAT gives key "2". All
     * six slots start enabled, and because the maps are mutable singletons, a change made anywhere
     * is seen everywhere.
     */
    object CACHE {
        //全部位置
        val SWITCH: MutableMap<String, Boolean> = mutableMapOf(
            Pair(TYPE.TABBAR.toString(), true),
            Pair(TYPE.FLOAT.toString(), true),
            Pair(TYPE.POPUPS.toString(), true),
            Pair(TYPE.SCORE_TOP.toString(), true),
            Pair(TYPE.SCORE_LIST.toString(), true),
            Pair(TYPE.DETAIL_BOTTOM.toString(), true)
        )
    }

    /**
     * 只显示一次
     */
    object ONLY_ONE_SHOW {
        /**
         * Holds only the FLOAT slot, so a lookup for any other type key returns null.
         */
        val SWITCH: MutableMap<String, Boolean> = mutableMapOf(
            Pair(TYPE.FLOAT.toString(), true)
        )
    }

    object POSITION {
        const val FORTHWITH = "forthwith"
        //启动页
        const val STARTUP = "startup"
        const val INDEX = "index"
        const val INTEGRAL = "integral"
        const val TABBAR = "tabbar"
        const val FLOAT = "float"
        const val POPUPS = "popups"
        const val LIST = "list"
        const val CENTER = "center"
        const val DETAILS = "details"
        const val OTHER = "other"
        const val CONTENT = "content"
    }
    object TYPE {

        const val TABBAR = 1

        const val FLOAT = 2

        const val POPUPS = 3

        const val SCORE_TOP = 4

        const val SCORE_LIST = 5

        const val DETAIL_BOTTOM = 6
    }

    object TABBAR_ID {
        //顺序
        const val INDEX = 1
        const val SCORE = 2
        const val RECOMM = 3
        const val FIND = 4
        const val MINE = 5
        const val DETAIL = 6
    }
    object SP_KEY{
        const val FLOAT = "key_float"
    }
}
