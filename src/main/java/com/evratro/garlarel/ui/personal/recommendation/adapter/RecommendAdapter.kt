/*
 * Shows a list of recommendation items as RecyclerView rows, one inflated item layout per row.
 * Binding calls the holder's four setters in a fixed order: team info, price, play result and
 * status, then click handlers. Items whose isGroup is true are not bound. The holder's show*
 * helpers each set the visibility of all four price views, so exactly one price state is visible.
 * The status strings returned by the item decide the label texts, the colors and which action a
 * tap on the row triggers.
 */
package com.evratro.garlarel.ui.personal.recommendation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.lib.utils.ToastUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.RecommendDetailActivity
import com.evratro.garlarel.ui.personal.recommendation.RecommendFragment
import com.evratro.garlarel.ui.personal.recommendation.WriteRecommendActivity
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean.RecommendItemBean
import com.evratro.garlarel.ui.personal.recommendation.dialog.OffTheShelfDialog
import com.evratro.garlarel.view.CornerTextView
import com.evratro.mvpbase.mvputils.FormatTools
import skin.support.content.res.SkinCompatResources

/**
 * 我推荐的
 */
class RecommendAdapter(
    private val _context: Context?,
    private val requstType: Int?,
    private val recommendData: List<RecommendBean.RecommendItemBean>
) : RecyclerView.Adapter<RecommendAdapter.MyViewHolder>() {

    /**
     * Nullable context taken from the constructor; it is used for inflation and passed to the
     * holder's team-info and click setters.
     */
    val context: Context? = _context

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_recommendation_list, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return recommendData.size
    }

    /**
     * All four setters receive the same item, and two of them also receive requstType, which
     * selects list-specific behavior such as hiding the buy area on PUR_PROJECT lists.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (!recommendData[position].isGroup) {
            holder.setTeamInfo(requstType,recommendData[position],context)
            holder.setPriceInfo(recommendData[position])
            holder.setPlayResultInfo(requstType,recommendData[position])
            holder.setOnclick(requstType,context,recommendData[position])
        }
    }

     /**
      * Looks up every row view once when the holder is built, so binding only changes text,
      * colors, visibility and listeners.
      */
     class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cmpTv: CornerTextView = itemView.findViewById<CornerTextView>(R.id.cmpTv)
        val team_main_nameTv: TextView = itemView.findViewById<TextView>(R.id.team_main_nameTv)
        val team_cust_nameTv: TextView = itemView.findViewById<TextView>(R.id.team_cust_nameTv)

        val addTimeAndViewNumTv: TextView = itemView.findViewById(R.id.addTimeAndViewNumTv)
        var priceRetrunLay: LinearLayout = itemView.findViewById<LinearLayout>(R.id.priceRetrunLay)
        var gold_priceTv: TextView = itemView.findViewById(R.id.gold_priceTv)
        var freeTv: TextView = itemView.findViewById(R.id.freeTv)

        var noRetrunLay: LinearLayout = itemView.findViewById<LinearLayout>(R.id.noRetrunLay)
        var noRetrunTv: TextView = itemView.findViewById(R.id.noRetrunTv)

        var freeFanceTv: TextView = itemView.findViewById(R.id.freeFanceTv)

        var plan_typeTv = itemView.findViewById<TextView>(R.id.plan_typeTv)
        var recommend_scoreTv = itemView.findViewById<TextView>(R.id.recommend_scoreTv)
        var add_timeTv = itemView.findViewById<TextView>(R.id.add_timeTv)
        var sale_statusTv = itemView.findViewById<TextView>(R.id.sale_statusTv)
        var buy_numTv = itemView.findViewById<TextView>(R.id.buy_numTv)
        var buy_totalTv = itemView.findViewById<TextView>(R.id.buy_totalTv)

        var is_hitImg = itemView.findViewById<ImageView>(R.id.is_hitImg)

        var buyLay = itemView.findViewById<LinearLayout>(R.id.buyLay)
        var event_statusTv = itemView.findViewById<TextView>(R.id.event_statusTv)
        var view_numTv = itemView.findViewById<TextView>(R.id.view_numTv)
        var teamInfoLay = itemView.findViewById<LinearLayout>(R.id.teamInfoLay)
        var recomendInfoLay = itemView.findViewById<LinearLayout>(R.id.recomendInfoLay)

        /**
         * 队伍信息
         */
        fun setTeamInfo(requstType: Int?,recommendItemBean: RecommendItemBean, context: Context?) {

            // The row header shows the event_time formatted by TimeUtils.getMM_dd_HH_mm2.
            addTimeAndViewNumTv.text = TimeUtils.getMM_dd_HH_mm2(recommendItemBean.event_time) //time

            cmpTv.text = recommendItemBean.cmp
            // If cmp_bgc cannot be parsed as a color, parseColor throws. The exception is printed,
            // the text-color call after it is skipped, and cmpTv keeps the colors it already had.
            try {
                cmpTv.setColorBg(Color.parseColor(recommendItemBean.cmp_bgc))
                cmpTv.setTextColor(SkinCompatResources.getColor(context, R.color.white))
            } catch (e:Exception) {
                e.printStackTrace()
            }
            team_main_nameTv.text = recommendItemBean.team_main_name
            team_cust_nameTv.text = recommendItemBean.team_cust_name
        }

        /**
         * 价格
         */
        fun setPriceInfo(recommendItemBean: RecommendItemBean) {
            //价格及金棒返回信息
            if (recommendItemBean.is_free == 1 || recommendItemBean.plan_price == 0.0) {
                // This branch is taken when is_free is 1 or plan_price is exactly 0.0. For
                // example, is_free 0 with plan_price 0.0 still counts as free. Then
                // view_permissions 1 gives the fans-only label, and any other value gives the
                // plain free label.
                if (recommendItemBean.view_permissions == 1){//粉丝可见
                    showFance()

                }else {//免费
                    showFree()
                }
            } else {
                // Paid items with is_return 0 show the formatted price in noRetrunLay. Any other
                // is_return value shows it in priceRetrunLay.
                if (recommendItemBean.is_return == 0) {
                    //不返金棒
                    showPrice(FormatTools.formatToseparaTow(recommendItemBean.plan_price))
                } else {
                    showPriceRetrun(FormatTools.formatToseparaTow(recommendItemBean.plan_price))
                }
            }
        }

         /**
          * showFree hides freeFanceTv and shows freeTv; the next line then shows freeFanceTv
          * again, so the result is freeTv and freeFanceTv both visible.
          */
         fun showFance() {
             showFree()
             freeFanceTv.visibility = View.VISIBLE;
         }
        /**
         * Like showFree and showPrice, this sets all four price views, so a recycled row cannot
         * keep the price layout of its previous item.
         */
        fun showPriceRetrun(price: String) {
            freeFanceTv.visibility = View.GONE;
            priceRetrunLay.setVisibility(View.VISIBLE)
            priceRetrunLay.invalidate()
            freeTv.visibility = View.GONE
            noRetrunLay.visibility = View.GONE
            gold_priceTv.text = price
        }

        fun showFree() {
            freeFanceTv.visibility = View.GONE;
            priceRetrunLay.visibility = View.GONE
            freeTv.visibility = View.VISIBLE
            noRetrunLay.visibility = View.GONE
        }

        fun showPrice(price: String) {
            freeFanceTv.visibility = View.GONE;
            priceRetrunLay.visibility = View.GONE
            freeTv.visibility = View.GONE
            noRetrunLay.visibility = View.VISIBLE
            noRetrunLay.invalidate()
            noRetrunTv.text = price
        }

        /**
         * 状态信息
         * @param recommendItemBean
         */
        fun setPlayResultInfo(requstType: Int?,recommendItemBean: RecommendItemBean) {
            // On PUR_PROJECT lists the buy area and the view count are hidden. Any other type, or
            // a null type, shows the view count.
            if (requstType != null) {
                if (requstType == RecommendFragment.RecommendationListType.PUR_PROJECT) {
                    //已购的方案 隐藏购买按钮
                    buyLay.visibility = View.GONE
                    view_numTv.visibility = View.GONE
                } else {
                    //显示浏览数
                    view_numTv.visibility = View.VISIBLE
                }
            } else {
                //显示浏览数
                view_numTv.visibility = View.VISIBLE
            }
            plan_typeTv.text = recommendItemBean.recommend_way
            recommend_scoreTv.text = recommendItemBean.recommend_value
            // The add time and buy count are formatted into fixed Chinese suffix texts; the total
            // is formatted by FormatTools before its unit text is appended.
            add_timeTv.text = TimeUtils.getMM_dd_HH_mm2(recommendItemBean.add_time) + "发布"
            buy_numTv.text = recommendItemBean.buy_num.toString() + "人购买"
            buy_totalTv.text = "合计:" + FormatTools.formatToseparaTow(recommendItemBean.buy_total) + "钻石"
            event_statusTv.visibility = View.VISIBLE
            event_statusTv.text = recommendItemBean.getEvent_statusToString()
            view_numTv.text = recommendItemBean.view_num.toString()
            // The sale-status label shows the sale status only when the review status is "审核通过" or
            // "无效". Otherwise it shows the review status itself, for example "审核中".
            if (recommendItemBean.getStatusToString() == "审核通过"|| recommendItemBean.getStatusToString() == "无效") {
                sale_statusTv.text = recommendItemBean.getSaleStatusToString()
            } else {
                sale_statusTv.text = recommendItemBean.getStatusToString()
            }
            // The highlight color is used only when the item is both on sale and approved; every
            // other combination gets the muted color.
            if (recommendItemBean.getSaleStatusToString() == "在售" && recommendItemBean.getStatusToString() == "审核通过") {
                sale_statusTv.setTextColor(Color.parseColor("#2877ff"))
            } else {
                sale_statusTv.setTextColor(Color.parseColor("#999999"))
            }

            // The event label gets its highlight color only while the event status is "比赛中".
            if (recommendItemBean.getEvent_statusToString() == "比赛中") {
                event_statusTv.setTextColor(Color.parseColor("#FF8B43"))
            } else {
                event_statusTv.setTextColor(Color.parseColor("#999999"))
            }
            // The item itself decides how is_hitImg is shown.
            recommendItemBean.setMarkTypeView(is_hitImg)
        }

        /**
         * 按钮点击事件
         */
        fun setOnclick(requstType: Int?,context: Context?,recommendItemBean: RecommendItemBean) {
            //默认不响应点击
            teamInfoLay.setOnClickListener{}
            // Both listeners are reset before any branch runs, so a recycled holder drops the
            // previous item's click action; the branches below replace them.
            recomendInfoLay.setOnClickListener {}
            // The branches are checked in order: under review wins over "下架", which wins over
            // "审核不通过", and anything else counts as a normal recommendation.
            if (recommendItemBean.getStatusToString() == "审核中") {
                //方案审核中
                teamInfoLay.setOnClickListener{
                    ToastUtil.show(context,"方案审核中")
                }
                recomendInfoLay.setOnClickListener {
                    ToastUtil.show(context,"方案审核中")
                }
            } else if (recommendItemBean.getSaleStatusToString() == "下架") {
                //订单下架
                teamInfoLay.setOnClickListener {
                    val dialog = OffTheShelfDialog()
                    // The dialog is shown through the activity's supportFragmentManager, which
                    // requires the context to be an AppCompatActivity. The tag is "offTheShel".
                    dialog.show((context as AppCompatActivity).supportFragmentManager, "offTheShel")
                }
                recomendInfoLay.setOnClickListener {
                    val dialog = OffTheShelfDialog()
                    dialog.show((context as AppCompatActivity).supportFragmentManager, "offTheShel")
                }
            } else  if (recommendItemBean.getStatusToString() == "审核不通过") {
                //审核不通过
                teamInfoLay.setOnClickListener {
                    // When context is non-null and the list type is null or not INVALID_SCHEME,
                    // the tap opens WriteRecommendActivity with true and the plan_id, then
                    // returns. Otherwise execution falls through to the "方案审核不通过" toast.
                    if (context != null)
                        if (requstType == null || requstType != RecommendFragment.RecommendationListType.INVALID_SCHEME) {
                            WriteRecommendActivity.startToWriteRecommendActivity(context,true,recommendItemBean.plan_id)
                            return@setOnClickListener
                        }
                    ToastUtil.show(context, "方案审核不通过")
                }
                recomendInfoLay.setOnClickListener {
                    // Same rule as the team-info area, so both parts of the row behave the same
                    // for a rejected plan.
                    if (context != null)
                        if (requstType == null || requstType != RecommendFragment.RecommendationListType.INVALID_SCHEME) {
                            WriteRecommendActivity.startToWriteRecommendActivity(context,true,recommendItemBean.plan_id)
                            return@setOnClickListener
                        }
                    ToastUtil.show(context, "方案审核不通过")
                }
            } else {
                //普通推荐
                teamInfoLay.setOnClickListener{}
                // For normal items only recomendInfoLay reacts. It opens the detail screen for the
                // plan_id unless the list is PUR_PROJECT or context is null, in which case the tap
                // does nothing. teamInfoLay keeps an empty listener.
                recomendInfoLay.setOnClickListener {
                    if (context != null)
                        if (requstType == null || requstType != RecommendFragment.RecommendationListType.PUR_PROJECT) {
                            RecommendDetailActivity.startToRecommendDetailActivity(context,recommendItemBean.plan_id)
                        }
                }
            }
        }

    }
}
