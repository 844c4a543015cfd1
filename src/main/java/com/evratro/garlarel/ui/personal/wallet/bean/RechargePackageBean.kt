/*
 * One recharge package, with a mutable isSelect flag beside its values.
 */
package com.evratro.garlarel.ui.personal.wallet.bean

data class RechargePackageBean(
    var id: Int,
    var money: Double,
    var gold: Double,
    var apple_product_id: String,
    var isSelect: Boolean
)
