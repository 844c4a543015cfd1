/*
 * Carries a user's gold and points balance, a discount rate kept as text, and one coupon's amount,
 * remaining count and id.
 */
package com.evratro.garlarel.ui.expert.bean

/**
 *用户资产信息（包含用户当前金币数量、积分、折扣率、优惠卷信息）
 *
 */
data class UserAssets(

    /** 当前持有金币 */
    var gold: Double = 0.0,
    /** 当前持有积分*/
    var integral: Int = 0,
    /** 折扣率 */
    var discount: String = "",
    /** 优惠卷金额 */
    var favorable_price: Double = 0.0,
    /** 优惠卷剩余数量 */
    var usable_num: Int = 0,
    /** 优惠卷id */
    var coupon_id: Int = 0
) {
    /**
     * Prints all six fields in declaration order.
     */
    override fun toString(): String {
        return "UserAssets(gold=$gold, integral=$integral, discount=$discount, favorable_price=$favorable_price, usable_num=$usable_num, coupon_id=$coupon_id)"
    }
}
