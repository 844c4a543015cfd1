/*
 * Mutable holder for one card record; data-class equality compares all four fields.
 */
package com.evratro.garlarel.ui.withdrawal.bean

data class CardInfo(
    var bank: String,
    var card_id: Int,
    var card_number: String,
    var is_default: Int
)
