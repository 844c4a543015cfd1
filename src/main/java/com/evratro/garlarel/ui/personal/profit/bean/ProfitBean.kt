/*
 * Holds one income summary: total, monthly and weekly income, a count, and a list of per-entry
 * records, each a ProfitItemBean. Field names match the keys in the sample JSON in the comments.
 * Every field is mutable and has a default, so an unset field reads as zero, an empty string or an
 * empty list.
 */
package com.evratro.garlarel.ui.personal.profit.bean

/**
 * 我的收益
 */
class ProfitBean {

    /**
     * sum_income : 345
     * month_income : 12
     * week_income : 12
     * count : 12
     * list : [{"id":2,"share_rate":"100%","plan_total":12,"add_time":1529321434,"income":"3"},{"id":2,"share_rate":"60%","plan_total":0,"add_time":1529151523,"income":"20"},{"id":2,"share_rate":"60%","plan_total":0,"add_time":1529150487,"income":"0"},{"id":2,"share_rate":"60%","plan_total":0,"add_time":1528781159,"income":"45"},{"id":2,"share_rate":"60%","plan_total":0,"add_time":1528771150,"income":"93"},{"id":2,"share_rate":"55%","plan_total":0,"add_time":1528771065,"income":"20"},{"id":2,"share_rate":"55%","plan_total":0,"add_time":1528770877,"income":"0"},{"id":2,"share_rate":"55%","plan_total":0,"add_time":1528770727,"income":"0"},{"id":2,"share_rate":"85%","plan_total":0,"add_time":1528767820,"income":"2080"},{"id":3,"share_rate":"24%","plan_total":0,"add_time":1528767267,"income":"0"},{"id":3,"share_rate":"60%","plan_total":0,"add_time":1528696723,"income":"2"},{"id":3,"share_rate":"60%","plan_total":0,"add_time":1528555144,"income":"0"}]
     */
    var sum_income: Double = 0.toDouble()
    var month_income: Double = 0.toDouble()
    var week_income: Double = 0.toDouble()
    var count: Int = 0
    /**
     * Starts as an empty list rather than null.
     */
    var list: List<ProfitItemBean> = arrayListOf()

    /**
     * One income record. share_rate and income stay as strings as sent, for example "60%" and
     * "20", while plan_total is numeric.
     */
    class ProfitItemBean {
        /**
         * id : 2
         * share_rate : 100%
         * plan_total : 12
         * add_time : 1529321434
         * income : 3
         */
        var id: Int = 0
        var share_rate: String = ""
        var plan_total: Double = 0.toDouble()
        var add_time: Long = 0
        var income: String = ""
    }
}
