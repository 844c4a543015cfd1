/*
 * Holds a recommendation summary, meaning a total price, a count and a nullable list of items.
 * Each item turns its integer codes into labels or a result image. Each converter maps known codes
 * to fixed Chinese labels and any other code to 其它.
 */
package com.evratro.garlarel.ui.personal.recommendation.bean

import android.view.View
import android.widget.ImageView

import com.evratro.garlarel.R

class RecommendBean {
    var total_price = 0.0
    var count = 0
    var list: List<RecommendItemBean>? = null
    class RecommendItemBean {
        var plan_price = 0.0
        var is_end = 0
        var buy_total = 0.0
        var team_main_name = ""
        var team_cust_name = ""
        var recommend_value = ""
        var status = 0
        var recommend_way = ""
        var is_return = 0
        var gold_price = 0
        var add_time: Long = 0
        var event_time: Long = 0
        var view_num = 0
        var event_id = 0
        var plan_id = 0
        var view_permissions = 0
        var is_free = 0
        var buy_num = 0
        var cmp = ""
        var cmp_bgc = ""
        var mark_type = 0
        var event_status = 0
        var sale_status = 0
        var isGroup: Boolean = false
        fun setMarkTypeView(img: ImageView){
            // The image is made visible first, and only codes 1 to 4 keep it that way, each with
            // its own icon; 0 or an unknown code hides the image.
            img.visibility = View.VISIBLE
            when(mark_type){
                0 ->{
                    img.visibility = View.GONE
                }
                1 ->{//未命中
                    img.setImageResource(R.mipmap.icon_wmz)
                }
                2 ->{//已命中
                    img.setImageResource(R.mipmap.pic_ymz)
                }
                3 ->{//走盘
                    img.setImageResource(R.mipmap.icon_zp)
                }
                4 ->{//取消
                    img.setImageResource(R.mipmap.icon_quxiao)
                }
                else ->{
                    img.visibility = View.GONE
                }
            }
        }

        fun getEvent_statusToString(): String {
            // Code 5 has no label here and falls through to 其它.
            return when (event_status) {
                1 -> "未开始"
                2 -> "比赛中"
                3 -> "已完场"
                4 -> "中断比赛"
                6 -> "取消"
                else -> "其它"
            }
        }

        fun getSaleStatusToString(): String {
            return when (sale_status) {
                // The on-sale label depends on the match: sale_status 1 with event_status 3 or 6
                // reads 已截止, while with event_status 2 it reads 在售.
                1 -> if (event_status == 3 || event_status == 6) "已截止" else "在售"
                2 -> "已截止"
                3 -> "撤回"
                4 -> "下架"
                else -> "其它"
            }
        }

        fun getStatusToString(): String {
            // -1 is the only negative code with a label; -2, for example, gives 其它.
            return when (status) {
                -1 -> "删除"
                0 -> "审核中"
                1 -> "审核通过"
                2 -> "审核不通过"
                3 -> "无效"
                else -> "其它"
            }
        }

    }
}
