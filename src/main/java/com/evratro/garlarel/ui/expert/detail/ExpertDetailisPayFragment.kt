/*
 * Fills a paid plan's detail page from an ExpertDetailBean: the plan text and its first option
 * group, the order summary, a row of buyer avatars and a report button. The bean comes in through
 * the constructor and is stored as JSON in the arguments. initView parses it back, then fills the
 * views in order: content and options, showPayOrderInfo, onClick, setUserImages, then give. Every
 * lookup goes through requireView(), so each step needs the fragment's view to exist already. On
 * each global layout pass the host PlanDetailActivity is told to hide its dialog.
 */
package com.evratro.garlarel.ui.expert.detail

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.utils.TimeUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ReportPWindow
import com.evratro.garlarel.ui.expert.bean.DealInfo
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.presenter.ExpertDetailPayPresenter
import com.evratro.garlarel.ui.home.bean.IntegralStatus
import com.evratro.garlarel.ui.personal.presenter.IntegralUpTools
import com.evratro.garlarel.view.ResourcesUtil
import com.evratro.mvpbase.mvputils.FormatTools
import com.evratro.mvpbase.mvputils.ImageUtil
import com.evratro.mvpbase.view.base.BaseFragmentKt

import skin.support.content.res.SkinCompatResources

/**
 * The constructor value only reaches the page through the JSON written in init, because initView
 * overwrites this property with the parsed copy.
 */
class ExpertDetailisPayFragment(var expertDetailBean: ExpertDetailBean = ExpertDetailBean()) : BaseFragmentKt<ExpertDetailPayPresenter>() {
    init {
        // A page the system recreates is built with no arguments; the detail is kept here as JSON
        // and read back in initView.
        arguments = Bundle().apply { putString("expertDetailBean", Gson().toJson(expertDetailBean)) }
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // requireArguments() throws if the arguments are missing. The parsed bean is a snapshot
        // from construction time, so changes made to the passed instance afterwards are not shown.
        expertDetailBean = Gson().fromJson(requireArguments().getString("expertDetailBean"), ExpertDetailBean::class.java)
        requireView().findViewById<TextView>(R.id.plan_contentTv).text = expertDetailBean?.plan?.plan_content

        val planList = expertDetailBean?.plan?.plan_list
        if (planList != null) {
            if (planList.size > 0){
                // A non-empty give_ball goes on a second line in parentheses; for title "A" and
                // give_ball "B" the text is "A\n(B)".
                if (planList[0].give_ball.length > 0){
                    requireView().findViewById<TextView>(R.id.titleTv).text = planList[0].title + "\n" + "(" + planList[0].give_ball + ")"
                } else {
                    requireView().findViewById<TextView>(R.id.titleTv).text = planList[0].title
                }
            }
            // The first child of shengpingfuLay stays in place, and the option cells below are
            // appended after it.
            val childCount = requireView().findViewById<LinearLayout>(R.id.shengpingfuLay).childCount
            for (i in 1 until childCount){
                requireView().findViewById<LinearLayout>(R.id.shengpingfuLay).removeViewAt(i)
            }

            if (planList.size > 0){
                // items!! throws if the first group has no item list. Each item becomes one cell
                // in the row.
                for (detail in planList[0].items!!) {
                    val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.item_expert_sheng_fu_ping, null, false)
                    val titleTv = inflate.findViewById<TextView>(R.id.titleTv)
                    val expertDataTv = inflate.findViewById<TextView>(R.id.now_dataTv)
                    val recommendImg = inflate.findViewById<ImageView>(R.id.recommendImg)
                    val bgLay = inflate.findViewById<LinearLayout>(R.id.itemLay)
                    titleTv.setText(detail.title)

                    // A width of 0 with weight 1 splits the row evenly, so three items each get a
                    // third of the width.
                    val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.weight = 1f
                    inflate.layoutParams = lp

                    // init_data has the form "value|flag". "1.85|d" shows "1.85" in green,
                    // "1.85|x" shows it in red, and "1.85" has one part and gets no colour here. A
                    // string without "|" is shown whole.
                    var data: Array<String> = detail.init_data.split("|").toTypedArray()
                    if (data.size == 2) {
                        if (data[1].equals("d")){
                            expertDataTv.setTextColor(Color.parseColor("#5ADA7B"))
                        } else {
                            expertDataTv.setTextColor(Color.parseColor("#F84444"))
                        }
                    }
                    expertDataTv.setText(data[0])

                    // A recommended option overrides the colour chosen above with white text on
                    // the highlighted background; any other keeps it, and only a value without a
                    // flag gets the summary colour.
                    if (detail.is_recommend == 1){
                        recommendImg.visibility = View.VISIBLE
                        bgLay.setBackgroundResource(ResourcesUtil.getResource(requireContext(), R.drawable.bg_guanzhu2))
                        titleTv.setTextColor(Color.parseColor("#ffffff"))
                        expertDataTv.setTextColor(Color.parseColor("#ffffff"))
                    } else {
                        recommendImg.visibility = View.GONE
                        bgLay.setBackgroundResource(ResourcesUtil.getResource(requireContext(), R.drawable.bg_expert_filter_not_chose))
                        titleTv.setTextColor(SkinCompatResources.getColor(requireContext(), R.color.text_title_color))
                        if (data.size != 2) expertDataTv.setTextColor(SkinCompatResources.getColor(requireContext(), R.color.text_summary_color))
                    }
                    // An empty value part, as from init_data "" or "|d", hides the value text,
                    // leaving only the title in the cell.
                    if (data[0].length > 0){
                        expertDataTv.visibility = View.VISIBLE
                    } else {
                        expertDataTv.visibility = View.GONE
                    }
                    // Cells are appended in the order of items, after whatever children the loop
                    // above left.
                    requireView().findViewById<LinearLayout>(R.id.shengpingfuLay).addView(inflate)
                }
            }

            //设置订单部分
            showPayOrderInfo(expertDetailBean?.plan?.deal_info!!)
        }

        // The report button, avatars and daily give are set up even when plan_list is null.
        onClick()

        //设置用户看的图片
        setUserImages()

        // plan!! throws here if the bean has no plan, after the views above are already filled.
        give(expertDetailBean?.plan!!.plan_id)
        // The listener is never removed, so it fires on every layout pass. The cast throws if the
        // fragment is hosted by any other activity.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (activity as PlanDetailActivity).hideDialog()
            }
        })
        return contentView
    }

    /**
     * 展示订单支付相关的信息
     */
    fun showPayOrderInfo(dealInfo: DealInfo){

        // The order block appears only for a positive trading_hours, a viewer who is not the
        // plan's expert, and a positive original_price. Otherwise both views keep their layout
        // visibility.
        if (dealInfo.trading_hours > 0 && expertDetailBean?.expert_info?.user_id != GarlaRelManager.getLoginManager().loginBean.user_id){
            if (dealInfo.original_price > 0){
                //该方案有订单
                requireView().findViewById<Button>(R.id.isPayButton).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.payOrderLay).visibility = View.VISIBLE
                //钻石支付
                if (dealInfo.pay_type == 0){
                    requireView().findViewById<TextView>(R.id.trading_hoursTV).text = TimeUtils.getyyyy_MM_dd_HH_mmtow(dealInfo.trading_hours)
                    requireView().findViewById<TextView>(R.id.original_priceTV).text = FormatTools.formatToseparaTow(dealInfo.original_price) + "钻石"
                    requireView().findViewById<ImageView>(R.id.couponsImg).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.select_couponsTV).text = "[" + dealInfo.select_coupons + "]"
                    requireView().findViewById<TextView>(R.id.total_discountTV).text = FormatTools.formatToseparaTow(dealInfo.total_discount) + "钻石"
                    requireView().findViewById<TextView>(R.id.actualPaymentTV).text = FormatTools.formatToseparaTow(dealInfo.actual_payment) + "钻石"
                } else {
                    //积分支付
                    requireView().findViewById<TextView>(R.id.trading_hoursTV).text = TimeUtils.getyyyy_MM_dd_HH_mmtow(dealInfo.trading_hours)
                    requireView().findViewById<TextView>(R.id.original_priceTV).text = FormatTools.formatToseparaTow(dealInfo.original_price) + "积分"
                    requireView().findViewById<ImageView>(R.id.couponsImg).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.select_couponsLay).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.select_couponsTV).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.total_discountLay).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.total_discountTV).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.actualPaymentTV).text = FormatTools.formatToseparaTow(dealInfo.actual_payment) + "积分"
                }

            }
        }
    }

    /***行家看的人数***/
    private fun setUserImages() {
        try {
            // getImgs()!! throws when the list is null. The catch below then swallows this and any
            // other failure in this method, printing only the stack trace and leaving the avatar
            // row half built.
            if (expertDetailBean?.plan?.getImgs()!!.size == 0){
                requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.userLookLay).visibility = View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.userLookLay).visibility = View.VISIBLE
                // Clearing the container first keeps a repeated call from stacking a second set of
                // avatars.
                requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).removeAllViews()
                requireView().findViewById<TextView>(R.id.garlarelUserTv).text = expertDetailBean?.plan?.new_buyers
                var lp: LinearLayout.LayoutParams = requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).layoutParams as LinearLayout.LayoutParams
                lp.gravity = Gravity.CENTER
                // The first avatar needs 52dp and each further one adds 25dp. For three images
                // that is 2*25 + 52 = 102dp, converted to pixels.
                lp.width = (expertDetailBean?.plan?.getImgs()?.size!! - 1) * QMUIDisplayHelper.dpToPx(25) + QMUIDisplayHelper.dpToPx(52)
                if (lp.width < 50){
                    lp.width = QMUIDisplayHelper.dpToPx(52)
                }
                for (i in 0 until expertDetailBean?.plan?.getImgs()?.size!!) {
                    val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.img_round_lay, null)
                    var lplp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lplp.width = QMUIDisplayHelper.dpToPx(50)
                    lplp.height = QMUIDisplayHelper.dpToPx(50)
                    // Each 50dp avatar is pinned to the right edge and shifted left by 25dp per
                    // index, so neighbours overlap by half. Index 0 is rightmost; later children
                    // draw on top, so for i = 2 the avatar starts 50dp from the right and covers
                    // half of index 1.
                    lplp.setMargins(0, 0, QMUIDisplayHelper.dpToPx(25) * i, 0)
                    lplp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    inflate.layoutParams = lplp
                    requireView().findViewById<RelativeLayout>(R.id.userLookImgsLay).addView(inflate)
                    // This cast assumes the root of img_round_lay is an ImageView. A
                    // ClassCastException ends the loop through the catch below.
                    val userImg = inflate as ImageView
                    val url = expertDetailBean?.plan?.getImgs()!![i]
                    // Images from the own image host can be requested in a reduced width
                    if (url!!.startsWith("https://static.images.example")) {
                        // ImageUtil.getImageW is given a width of 150 for these URLs. Other URLs
                        // load unchanged with the same placeholder.
                        ImageLoaderHelper.loadImageByGlide(userImg, ImageUtil.getImageW(url, 150), R.mipmap.ic_more_expert, null)
                    } else {
                        ImageLoaderHelper.loadImageByGlide(userImg, url, R.mipmap.ic_more_expert, null)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    fun onClick() {
        requireView().findViewById<TextView>(R.id.reportTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The popup gets the plan id, the expert's user id and the nickname. The !! checks
                // throw at click time if plan or expert_info is missing. requestReport is empty,
                // so the chosen report type is not handled here.
                ReportPWindow.Builder(activity)
                        .setReportId(expertDetailBean.plan!!.plan_id)
                        .setUserId(expertDetailBean.expert_info!!.user_id)
                        .setArticleName(expertDetailBean.expert_info!!.nickname)
                        .programmeTortType()
                        .setOnClick(object : ReportPWindow.OnClickListener {
                            override fun requestReport(type: Int) {
                            }
                        }).build().showAsDropDown(requireView().findViewById<TextView>(R.id.reportTv))
            }
        })
    }

    /**发送每日赠送积分事件*/
    fun give(mId: Int) {
        // The plan id goes with 9 and "plan". Both callbacks are empty, so success and failure
        // leave the page unchanged.
        IntegralUpTools.integralDailyGive(9, mId, "plan", object : IntegralUpTools.HttpDailyGiveListener {
            override fun onSuccess(result: ResponseResult<IntegralStatus>?) {}
            override fun onFailure(code: Int, eMsg: String?) {}
        })
    }

    /**
     * Every view id looked up with requireView() in this class has to exist in this layout.
     */
    override fun getContentViewResId(): Int {
        return R.layout.fragment_expert_detail_pay
    }
}
