/*
 * Holds payment details; every field defaults to zero or empty, so DealInfo() needs no arguments.
 */
package com.evratro.garlarel.ui.expert.bean

data class DealInfo(
    var pay_type:Int=0,
    var trading_hours:Long=0L,
    var original_price:Double=0.0,
    var select_coupons:String="",
    var total_discount:Double=0.0,
    var actual_payment:Double=0.0
)
