/*
 * Mutable transaction-detail record; amounts are kept as strings, and every field has a default.
 */
package com.evratro.garlarel.ui.personal.wallet.bean

class TransactionDetailsBean(
    var seller_amount: String = "",
    var add_time: Int = 0,
    var order_no: String = "",
    var pay_amount: String = "",
    var status: Int = 0,
    var pay_method_name: String = "",
    var serial_number: String = ""
)
