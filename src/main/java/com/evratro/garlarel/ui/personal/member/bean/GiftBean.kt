/*
 * Holds one gift entry with its id, name, code and integer receive status.
 */
package com.evratro.garlarel.ui.personal.member.bean

data class GiftBean(
    val id:Int,
    val name:String,
    val code:String,
    val activity_receive_status:Int
)
