/*
 * Holds three integer codes for pan types, nested under PAN_ID.
 */
package com.evratro.garlarel.ui.ballgame.index

object Config {
    object PAN_ID {
        const val YP = 1                    //亚盘
        const val OP = 2                    //欧盘
        const val DXQ = 3                   //大小球玩法盘口
    }
}
