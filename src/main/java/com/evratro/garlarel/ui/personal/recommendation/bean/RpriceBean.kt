package com.evratro.garlarel.ui.personal.recommendation.bean

/**
 * 简述: 钻石价格
 */
data class RpriceBean(
        var gold : Double,
        var isSelect : Boolean,
        var is_available : Int
)
