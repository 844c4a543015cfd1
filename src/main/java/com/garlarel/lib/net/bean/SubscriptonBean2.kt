/*
 * Generic wrapper holding a list plus the integers c and curt, all three printed by toString.
 */
package com.garlarel.lib.net.bean

data class SubscriptonBean2<T>(
    var list: ArrayList<T>,
    var c: Int,
    var curt: Int
){
    override fun toString(): String {
        return "SubscriptonBean2(list=$list, c=$c, curt=$curt)"
    }
}
