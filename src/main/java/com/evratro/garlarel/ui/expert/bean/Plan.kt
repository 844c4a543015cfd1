package com.evratro.garlarel.ui.expert.bean

import android.view.View
import android.widget.ImageView
import com.evratro.garlarel.R

/**
 * @Description:    专家推荐文案
 */
data class Plan(
    var event_id: Int = 0,
    var plan_id: Int = 0,
    var cmp: String = "",// 串关玩法
    var cmp_bgc: String = "",
    var event_time: Int = 0,
    var view_num: Int = 0,// 查看人数
    var team_main_name: String = "",// 主队名称
    var team_cust_name: String = "",// 客队名称
    var gold_price: Int = 0, // 价格 0 表示没锁，就是免费
    var add_time: Long = 0L,// 更新推荐的时间戳
    var is_free: Int = 0,// 是否为free 0=都是 1=免费 2=vip
    var mark_type: Int = 0,// 角标类型 0=无  1=未命中  2=已命中  3=走盘  4=已取消
    var is_return: Int = 0,//1=可以反串(有锁)
    var is_end: Int = 0,// 1==开赛  2==完场
    var sale_status: Int = 0,
    var is_settlement: Int = 0,// 是否已结算（比赛结果是否已提交 0=否 1=是）
    var view_permissions: Int = 0,// 当前用户是否有查看权限：1=有 2=没有
) {
    /**
     * Shows the corner badge for mark_type. Visibility is set back to VISIBLE first, so an image
     * hidden by an earlier call with 0 or an unknown value shows again.
     */
    fun setMarkTypeView(img: ImageView) {
        img.visibility = View.VISIBLE
        when (mark_type) {
            0 -> {
                img.visibility = View.GONE
            }

            4 -> {
                // 已取消
                img.setImageResource(R.mipmap.icon_quxiao)
            }

            1 -> {
                // 未命中
                img.setImageResource(R.mipmap.icon_wmz)
            }

            2 -> {
                // 已命中
                img.setImageResource(R.mipmap.pic_ymz)
            }

            3 -> {
                // 走盘
                img.setImageResource(R.mipmap.icon_zp)
            }

            else -> {
                // Any mark_type outside 0 to 4 hides the badge, the same as 0, so an unexpected
                // value shows no image.
                img.visibility = View.GONE
            }
        }


    }

}
