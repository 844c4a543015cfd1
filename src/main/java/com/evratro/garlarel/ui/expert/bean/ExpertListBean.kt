/*
 * Holds one expert plan entry that Gson fills from JSON: seller profile, match, price and status
 * fields. Each field has a default, so a missing key leaves zero, an empty value or a preset
 * colour. Its one method turns the mark_type code into a badge on an ImageView, either setting an
 * image or hiding the view.
 */
package com.evratro.garlarel.ui.expert.bean

import android.view.View
import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.evratro.garlarel.R

data class ExpertListBean(
    var user_id: Int = 0,
    var nickname: String = "", //卖家昵称
    var user_avatar: String = "", //卖家头像
    var onsale_num: Int = 0, //在售方案数
    var plan_id: Int = 0, //方案id
    var grade_name: String = "", //卖家等级名称
    var expert_title: String = "",
    var expert_title_bgc: String = "", //卖家名称背景色
    var expert_title_icon: String = "", //卖家名称图标
    var week_win_rate: Double = 0.0, //卖家周胜率
    var plan_abstract: String = "", //方案摘要
    var cmp: String = "",
    var event_time: Long = 0, //赛事时间
    var add_time: Long = 0, //创建时间
    var view_num: Int = 0, //浏览量
    var team_main_name: String = "", //主队名称
    var team_cust_name: String = "",  //客队名称
    var plan_price: Int = 0,
    var plan_create: Long = 0,
    var plan_status: Int = 0,
    var is_return: Int = 0,
    var gold_price: Int = 0,
    var is_free: Int = 0,
    var referrals_way: Int = 0,


    // also read from "is_hit"
    @SerializedName(value = "mark_type", alternate = ["is_hit"])
    var mark_type: Int = 0,

    var is_end: Int = 0,
    var adept_tag: MutableList<String> = mutableListOf(),


    var win_tag: ExpertTab = ExpertTab(),
    var plan_title: String = "",  //方案标题
    var cmp_bgc: String = "#2877FF", //default #2877FF
    var sale_status: Int = 0,
    var is_settlement: Int = 0,
    var view_permissions: Int = 0 ,

) {

    /**
     * Visibility is set back to VISIBLE first, so a view hidden for an earlier entry shows again
     * when codes 1 to 4 set an image.
     */
    fun setMarkTypeView(img: ImageView) {
        img.visibility = View.VISIBLE

        when (mark_type) {
            1 -> {
                img.setImageResource(R.mipmap.icon_wmz)
            }

            2 -> {
                img.setImageResource(R.mipmap.pic_ymz)
            }

            3 -> {
                img.setImageResource(R.mipmap.icon_zp)
            }

            4 -> {
                img.setImageResource(R.mipmap.icon_quxiao)
            }

            // Code 0 and any unlisted value, for example 5, hide the view and leave its earlier
            // image unchanged.
            0 -> img.visibility = View.GONE
            else -> img.visibility = View.GONE
        }
    }
}
