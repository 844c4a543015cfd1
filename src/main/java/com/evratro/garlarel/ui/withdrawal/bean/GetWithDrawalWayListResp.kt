/*
 * Holds a user_id plus a mutable Receipt list that holders can change in place.
 */
package com.evratro.garlarel.ui.withdrawal.bean

data class GetWithDrawalWayListResp(
    var user_id: Int,
    var list: MutableList<Receipt>
)
