/*
 * Carries one plan's detail with a default for every field, so a blank instance can be built, and
 * derives view state from it. getImgs turns buyers_images into a newest-first URL list capped with
 * a "more" marker, and setMarkTypeView shows or hides an image and a text view and picks the icon
 * from mark_type.
 */
package com.evratro.garlarel.ui.expert.bean

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evratro.garlarel.R

data class ExpertDetail(
    //planId
    var plan_id: Int = 0,
    //是否免费 0：否 1：是
    var is_free: Int = 0,
    //是否退款 0：否 1：是
    var is_return: Int = 0,
    //金币价格
    var gold_price: Double = 0.0,
    //积分价格
    var integral_price: Int = 0,
    //策划标题
    var plan_title: String = "",
    //创建时间
    var create_time: Long = 0,
    //浏览次数
    var view_num: Int = 0,
    //是否收藏 0：未收藏 1：已收藏
    var is_collect: Int = 0,
    //策划简介
    var plan_summary: String = "",
    //策划内容
    var plan_content: String = "",
    //是否查看 0：未查看 1：已查看 查看权限达到可直接查看
    var is_payed: Int = 0,
    //蒙太奇首页解决方案
    var event: TeamInfo = TeamInfo(),
    //策划案信息列表
    var plan_list: MutableList<Project> = ArrayList(),
    //策划交易是否终止
    var sale_status: Int = 0,
    //标记 0 没有标记 1 未梦圆 2 梦圆 3 中标
    var mark_type: Int = 0,
    //策划案交易信息
    var deal_info: DealInfo = DealInfo(),
    //策划案购买者昵称和头像
    var buyers_images: MutableList<BuyersImagesBean> = ArrayList(),
    //标记购买完成的标题
    var new_buyers: String = "",
    //浏览权限达到方可查看自己可以参与策划 0：未达成 1:已达成
    var view_permissions: Int = 0,
    //报名模式 0 为立即报名 1为免费领取方案
    var play_type: Int = 0,

) {

    /**
     * Walks the list from its last element backward. With 10 buyers, 9 >= 6, so "more" comes
     * first, then URLs at indices 9 down to 3, seven in all; with 6 or fewer, all URLs are added
     * with no marker, and an empty list gives an empty result.
     */
    fun getImgs(): MutableList<String?>? {
        val imgs: MutableList<String?> = ArrayList()

        buyers_images?.let {
            if (buyers_images!!.size - 1 >= 6) {
                val index: Int = buyers_images!!.size - 7
                imgs.add("more")
                for (i in buyers_images!!.size - 1 downTo index) {
                    imgs.add(buyers_images!!.get(i).url)
                }
            } else {
                for (i in buyers_images!!.size - 1 downTo 0) {
                    imgs.add(buyers_images!!.get(i).url)
                }
            }
        }

        return imgs
    }

    fun setMarkTypeView(img: ImageView, tv: TextView) {
        // Made visible first so a view hidden by an earlier 0 shows again; a mark_type outside 0
        // to 4 keeps it visible with its previous image and leaves tv unchanged.
        img.visibility = View.VISIBLE
        when (mark_type) {
            0 -> {
                //用户操作之前没有标记 不显示标记
                img.visibility = View.GONE
                tv.visibility = View.GONE
            }
            1 -> {
                //未梦圆
                img.setImageResource(R.mipmap.pro_result_wmz)
                tv.visibility = View.GONE
            }
            2 -> {
                //梦圆
                img.setImageResource(R.mipmap.pro_result_mz)
                tv.visibility = View.GONE
            }
            3 -> {
                //中标
                img.setImageResource(R.mipmap.pro_result_zp)
                tv.visibility = View.GONE
            }
            4 -> {
                //已取消
                img.setImageResource(R.mipmap.pro_cancel)
                tv.visibility = View.VISIBLE
            }
        }
    }
}
