/*
 * Read-only payment-option record; as a data class, its equality and copy cover every constructor
 * field.
 */
package com.evratro.garlarel.ui.personal.wallet.bean

data class PayListBean(
    val add_time: Int,
    val code: String,
    val date_time: String,
    val icon: String,
    val id: Int,
    val is_default: Int,
    val name: String,
    val payment_type: Int,
    val sort: Int,
    val status: Int,
    val update_time: Int
)
