/*
 * Pairs a gold string with its recharge packages; neither field has a default.
 */
package com.evratro.garlarel.ui.personal.wallet.bean

data class DiamondsBean(
    var gold: String,
    var recharge_package: List<RechargePackageBean>
)
