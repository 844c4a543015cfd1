/*
 * Integer ids for the three market tabs, matched against each tab's id in the detail screen.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index

object Config_bk {

    object PAN_ID {
        const val RFSF: Int = 1;// 让分胜负
        const val SF = 2;// 胜负
        const val ZF = 3;// 总分
    }
}
