/*
 * Mutable holder for one detail record, with add_time as a Long and withdraw_money as a Float.
 */
package com.evratro.garlarel.ui.withdrawal.bean

data class GetWithDrawalDetailResp(
    var add_time: Long,
    var bank: String,
    var card_number: String,
    var order_no: String,
    var remarks: String,
    var status: Int,
    var third_order_no: String,
    var withdraw_money: Float,
    var withdraw_code: String
)
