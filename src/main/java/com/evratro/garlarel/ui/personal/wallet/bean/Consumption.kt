/*
 * Holds one consumption record; every constructor field has a default, so it can be built with no
 * arguments.
 */
package com.evratro.garlarel.ui.personal.wallet.bean

/**
 * 消费记录
 */
class Consumption(
    var id: Int = 0,

    var add_time: Int = 0,
    var amount_type: Int = 0,// 明细类型
    var gold: String = "", // 变更金币

    var amount_str: String = "",//变更金币/变更金额

    var balance: String = "", // 变更后金币/余额

    var sale_status: Int = 0, // 出售状态

    var mark_type: Int = 0// 消费标识
) {
    /**
     * status is outside the constructor, so it always starts at 0 and can only be set after
     * construction.
     */
    var status: Int = 0
}
