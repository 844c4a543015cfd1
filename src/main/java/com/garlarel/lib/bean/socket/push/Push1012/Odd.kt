/*
 * Holds one named group of OddBean entries with its mark type and pan id.
 */
package com.garlarel.lib.bean.socket.push.Push1012

data class Odd(
    var list: MutableList<OddBean>? = null,
    var mark_type: Int? = 0,
    var name: String? = "",
    var pan_id: Int? = 0
)
