/*
 * Describes one withdrawal account option; only is_binding is nullable, and it defaults to 0.
 */
package com.evratro.garlarel.ui.withdrawal.bean

data class Receipt(
    var binding_name: String,
    var binding_id: Int,
    var is_binding: Int? = 0,
    var withdrawal_code: String,
    var binding_number: String,
    var img_url: String,
    var is_choose :Int
)
