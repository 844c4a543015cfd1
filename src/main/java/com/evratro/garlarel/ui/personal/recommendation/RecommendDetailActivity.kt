/*
 * Shows the details of one recommendation plan: its teams, price, result, how many people bought
 * it, the list of buyers and the settlement. The screen is opened through the companion starter,
 * which puts the plan id in the intent under "id". initData styles the header, attaches the
 * adapter to the list and then sends the detail request through the presenter. The presenter
 * answers through refreshData, which refills the shared list in place and fills each section of
 * the screen from the returned bean.
 */
package com.evratro.garlarel.ui.personal.recommendation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity
import com.evratro.garlarel.ui.personal.recommendation.adapter.RecommendDetailAdapter
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendDetailBean
import com.evratro.garlarel.ui.personal.recommendation.contract.RecommendDetailContract
import com.evratro.garlarel.ui.personal.recommendation.presenter.RecommendDetailPresenter
import com.evratro.garlarel.view.CornerTextView
import com.evratro.mvpbase.mvputils.FormatTools
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

//推荐详情
class RecommendDetailActivity : BaseActivity<RecommendDetailPresenter>(), RecommendDetailContract.View {
    /**
     * Created once in initRecyclerView; refreshData only calls notifyDataSetChanged on it, so the
     * adapter must keep pointing at expertData.
     */
    private var recommendDetailAdapter: RecommendDetailAdapter?=null
    /**
     * Holds the latest response; it is only read inside refreshData right after being set.
     */
    private var recommendDetaillBean: RecommendDetailBean?=null
    /**
     * This same list instance is given to the adapter, so refreshData clears it and adds to it
     * instead of replacing it.
     */
    private val expertData = mutableListOf<RecommendDetailBean.BuyListBean>()
    /**
     * Nothing in this class changes it, so every request asks for page 1 with up to 200 entries.
     */
    private var page=1

    /**
     * Left empty: a failed request changes nothing on screen.
     */
    override fun onFailt(code: Int, message: String?) {

    }

    override fun showSuccess(code: Int, message: String?) {

    }

    /**
     * The title bar is styled first, and initRecyclerView sends the request as its last step.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar()

        initRecyclerView()
    }

    /**
     * The adapter is attached before the request goes out, so refreshData always has an adapter to
     * notify.
     */
    fun initRecyclerView(){
        recommendDetailAdapter= RecommendDetailAdapter(context,expertData)
        val layoutManager= LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.payHistroyRecyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.payHistroyRecyclerView).adapter = recommendDetailAdapter
        getRecommendationDetail()
    }


    /**
     * When the "id" extra is missing the plan id is 0; startToRecommendDetailActivity(ctx, 42)
     * gives plan_id=42, page=1, pageSize=200. If presenter is null, no request is sent.
     */
    fun getRecommendationDetail() {
        val map = HashMap<String, Any>()
        map["plan_id"] = intent.getIntExtra("id", 0);
        map["page"] = page
        map["pageSize"] = 200
        presenter?.getRecommendationDetail(map)
    }

    /**
     * Background colors come from SkinCompatResources, so they follow the skin that is currently
     * active.
     */
    fun initTitleBar() {
        val titleTv: TextView = findViewById(R.id.textTitle)
        titleTv.text = "推荐详情"
        findViewById<LinearLayout>(R.id.settlementLay).setBackgroundColor(
                SkinCompatResources.getColor(
                        context, R.color.content_bg
                )
        )

        findViewById<CoordinatorLayout>(R.id.coordinator).setBackgroundColor(
                SkinCompatResources.getColor(
                        context, R.color.item_content_bg
                )
        )
        findViewById<AppBarLayout>(R.id.myAppBarLayout).setBackgroundColor(
                SkinCompatResources.getColor(
                        context, R.color.item_content_bg
                )
        )
        findViewById<RecyclerView>(R.id.payHistroyRecyclerView).setBackgroundColor(
                SkinCompatResources.getColor(
                        context, R.color.white
                )
        )
    }


    /**
     * Called by the presenter with the response; a null buy_list leaves the list empty. Any
     * exception is printed and stops the rest of the filling, so later sections keep their old
     * values.
     */
    override fun refreshData(recommendDetailData: RecommendDetailBean) {
        try {
            findViewById<CoordinatorLayout>(R.id.coordinator).visibility = View.VISIBLE
            this.recommendDetaillBean=recommendDetailData
            expertData.clear()
            this.recommendDetaillBean?.let {
                it.buy_list?.let {
                    expertData.addAll(it)
                }
            }
            recommendDetailAdapter?.notifyDataSetChanged()
            // Each plan_info section is skipped when plan_info is null.
            recommendDetailData.plan_info?.let {
                setTeamInfo(it)
            }
            recommendDetailData.plan_info?.let {
               setPriceInfo(it)
            }
            recommendDetailData.plan_info?.let {
                setPlayResultInfo(it)
            }
            setBuyHistory(recommendDetailData)
            recommendDetailData.share_settle?.let {
                setSettlement(it)
            }
            findViewById<TextView>(R.id.event_statusTv).text=recommendDetailData.plan_info?.getEvent_statusToString()
            // With a null plan_info the status text is null, so the comparison fails and the grey
            // color is used.
            if (recommendDetailData.plan_info?.getEvent_statusToString()=="比赛中") {
                findViewById<TextView>(R.id.event_statusTv).setTextColor(Color.parseColor("#FF8B43"))
            } else {
                findViewById<TextView>(R.id.event_statusTv).setTextColor(Color.parseColor("#999999"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the colored tag, both team names and the event time, and makes the team row open the
     * plan detail screen.
     */
    fun setTeamInfo(planInfo:RecommendBean.RecommendItemBean){
        findViewById<CornerTextView>(R.id.cmpTv).text=planInfo.cmp
        // Color.parseColor throws on a malformed value, so a bad cmp_bgc only leaves the tag's
        // default background while the other fields are still filled.
        try {
            findViewById<CornerTextView>(R.id.cmpTv).setColorBg(
                Color.parseColor(
                planInfo.cmp_bgc
            ))

        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.team_main_nameTv).text=planInfo.team_main_name
        findViewById<TextView>(R.id.team_cust_nameTv).text=planInfo.team_cust_name
        findViewById<TextView>(R.id.addTimeAndViewNumTv).text=TimeUtils.getMM_dd_HH_mm2(
            planInfo.event_time
        )
        findViewById<LinearLayout>(R.id.teamInfoLay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var mIntent = Intent(
                    context,
                    PlanDetailActivity::class.java
                )
                // The target screen reads the key "plan_id", not the "id" key that this screen
                // uses.
                mIntent.putExtra("plan_id", planInfo.plan_id)

                // The !! throws if context is null when the row is tapped.
                context!!.startActivity(mIntent)
            }
        })
    }

    /**
     * The free check comes first, so an is_free of 1 or a price of exactly 0.00 shows free even
     * when returns are supported. Price 18.5 with is_free 0 and is_return 0 goes to showPrice, and
     * with is_return 1 it goes to showPriceRetrun.
     */
    fun setPriceInfo(planInfo: RecommendBean.RecommendItemBean){
        if (planInfo.is_free == 1 || planInfo.plan_price==0.00) {
            showFree()
        } else if (planInfo.is_return == 0) { //不支持回报
            showPrice(FormatTools.formatToseparaTow(planInfo.plan_price))
        } else {
            showPriceRetrun(FormatTools.formatToseparaTow(planInfo.plan_price))
        }
    }

    /**
     * Each show method sets all three price views, so exactly one layout is visible after any
     * call.
     */
    fun showPriceRetrun(price: String) { //显示价格  价格文案 回报率
        findViewById<LinearLayout>(R.id.priceRetrunLay).visibility = View.VISIBLE
        findViewById<TextView>(R.id.freeTv).visibility = View.GONE
        findViewById<LinearLayout>(R.id.noRetrunLay).visibility = View.GONE
        findViewById<TextView>(R.id.gold_priceTv).text = price
    }

    fun showFree() { //显示免费
        findViewById<LinearLayout>(R.id.priceRetrunLay).visibility = View.GONE
        findViewById<TextView>(R.id.freeTv).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.noRetrunLay).visibility = View.GONE
    }

    fun showPrice(price: String) { //显示价格
        findViewById<LinearLayout>(R.id.priceRetrunLay).visibility = View.GONE
        findViewById<TextView>(R.id.freeTv).visibility = View.GONE
        findViewById<LinearLayout>(R.id.noRetrunLay).visibility = View.VISIBLE
        findViewById<TextView>(R.id.noRetrunTv).text = price
    }

    /**
     * The sale status is written once here and then written again below, depending on the review
     * status.
     */
    fun setPlayResultInfo(planInfo: RecommendBean.RecommendItemBean){

        findViewById<TextView>(R.id.plan_typeTv).text=planInfo.recommend_way
        findViewById<TextView>(R.id.recommend_scoreTv).text=planInfo.recommend_value
        findViewById<TextView>(R.id.add_timeTv).text=TimeUtils.getMM_dd_HH_mm2(planInfo.add_time)+"发布"
        findViewById<TextView>(R.id.sale_statusTv).text=planInfo.getSaleStatusToString()
        var isHitImg=findViewById<ImageView>(R.id.is_hitImg)
        planInfo.setMarkTypeView(isHitImg)
        findViewById<TextView>(R.id.view_numTv).text=planInfo.view_num.toString()
        findViewById<TextView>(R.id.view_numTv).visibility=View.VISIBLE
        // Only when the review status reads "审核通过" is the sale status shown; otherwise the review
        // status text replaces it.
        if (planInfo.getStatusToString() == "审核通过") {
            findViewById<TextView>(R.id.sale_statusTv).text = planInfo.getSaleStatusToString()
        } else {
            findViewById<TextView>(R.id.sale_statusTv).text = planInfo.getStatusToString()
        }
        // The color follows the sale status even when the review status text is the one shown.
        if (planInfo.getSaleStatusToString()=="在售") {
            findViewById<TextView>(R.id.sale_statusTv).setTextColor(Color.parseColor("#2877ff"))
        } else {
            findViewById<TextView>(R.id.sale_statusTv).setTextColor(Color.parseColor("#999999"))
        }
    }

    fun setBuyHistory(recommendDetailData: RecommendDetailBean){
        findViewById<TextView>(R.id.buy_numListTv).text="共"+recommendDetailData.buy_num+"人购买"
    }

    /**
     * Fills the settlement block: buy total, share rate, settlement status, share money, settle
     * time and plan number.
     */
    fun setSettlement(shareSettle:RecommendDetailBean.ShareSettle){
        findViewById<TextView>(R.id.buy_totalSettleTv).text="购买总额: "+FormatTools.formatToseparaTow(shareSettle.buy_total)+"钻石"
        findViewById<TextView>(R.id.share_rateTv).text="分成比例: "+shareSettle.share_rate
        findViewById<TextView>(R.id.settle_statusTv).text=shareSettle.getSettleStausString()
        findViewById<TextView>(R.id.settle_moneyTv).text="获得分成: "+FormatTools.formatToseparaTow(
            shareSettle.settle_money
        )+"元"
        // An update_time of 0 is shown as the label with no time after it.
        if (shareSettle.update_time==0L) {
            findViewById<TextView>(R.id.update_timeTv).text="结算时间: "

        } else {
            findViewById<TextView>(R.id.update_timeTv).text = "结算时间: "+
                    TimeUtils.getyyyy_MM_dd_h_m_s(shareSettle.update_time)

        }
        findViewById<TextView>(R.id.plan_numberTv).text="方案编号: "+shareSettle.plan_number
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_recommendation_detail
    }

    companion object {
        /**
         * The only shown way to open this screen; planId goes under "id", which
         * getRecommendationDetail reads back.
         */
        fun startToRecommendDetailActivity(
                ctx: Context,
                planId:Int
        ) {
            val mIntent = Intent(ctx,
                    RecommendDetailActivity::class.java)
            mIntent.putExtra("id",planId )
            ctx.startActivity(mIntent)
        }
    }
}
