/*
 * Bundles one CardInfo, one Info and one Receipt; none of the three may be null.
 */
package com.evratro.garlarel.ui.withdrawal.bean

data class GetWithDrawalResp(
    var card_info: CardInfo,

    var info: Info,

    var receipt_method: Receipt
)
