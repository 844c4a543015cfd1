/*
 * Models one recommendation plan's detail: the plan item, share settlement, purchase count and
 * buyer list, with getters that replace null with empty defaults.
 */
package com.evratro.garlarel.ui.personal.recommendation.bean

class RecommendDetailBean {

    var plan_info :RecommendBean.RecommendItemBean ?=null
    get() = field ?: RecommendBean.RecommendItemBean()
    var share_settle:ShareSettle?=null
        get() = field ?: ShareSettle()
    var buy_num = 0

    var buy_list :List<BuyListBean>?=null
        get() = field ?: ArrayList()
    inner class ShareSettle{
        var settle_status = 0
        var plan_number = ""
        var settle_money = 0.0
        var buy_total = 0.0
        var update_time : Long = 0L
        var share_rate = ""
        fun getSettleStausString() : String {
            // Any status other than 0 reads as settled.
            return if (settle_status == 0) "未结算" else "已结算"
        }
    }

    inner class BuyListBean {
        var nickname = ""
        var price = 0.0
        var buy_time : Long = 0L
    }

}
