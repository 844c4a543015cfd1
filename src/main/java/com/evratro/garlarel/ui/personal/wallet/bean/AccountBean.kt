/*
 * Holds one account record; every field has a default, so it can be built with no arguments.
 */
package com.evratro.garlarel.ui.personal.wallet.bean

class AccountBean (
    var id: Int = 0,
    var add_time: Int = 0,
    var buy_type: Int = 0,
    var balance: Int = 0,
    var type_text: String = "",
    var income: String = "",
)
