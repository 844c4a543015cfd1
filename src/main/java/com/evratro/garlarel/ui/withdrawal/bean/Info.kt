/*
 * Mutable holder of withdrawal figures, with amounts and divided_count as Float and counters and
 * maximums as Int.
 */
package com.evratro.garlarel.ui.withdrawal.bean

/**
 * Float amounts use binary rounding, so they may not equal exact decimals.
 */
data class Info(

    var id: Int,
    var divided_count: Float,
    var limit_less: Float,
    var user_id: Int,             //用户id
    var withdraw_amount: Float,     //提现金额
    var withdraw_status: Int,
    var bank_num: Int,
    var total_withdrawal: Int,
    var withdrawal_times: Int,
    var withdrawal_max: Int,
    var bank_max: Int
)
