/*
 * Generic response wrapper that pairs a mutable item list with a count.
 */
package com.garlarel.lib.net.bean

data class SubscriptonBean<T>(
    var list: ArrayList<T>,
    var count: Int
)
