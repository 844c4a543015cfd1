/*
 * Shows a bottom price picker with a three-column grid built from price_list, a header built from
 * the login bean and stored site info, and two radio groups of which only one is visible. initData
 * builds everything once: it fills imgList, preselects the entry whose gold equals chosePrice, and
 * shows the fance group for a zero price or the retrun group otherwise. Grid taps come back
 * through backPosition, which swaps the groups and records the position, while radio changes
 * update isRetrun and isFance. On tvOk both listeners from setListtner receive the final values
 * and the dialog closes.
 */
package com.evratro.garlarel.ui.personal.recommendation.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.bean.SiteInfoBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.adapter.RDiamondsAdapter
import com.evratro.garlarel.ui.personal.recommendation.bean.RpriceBean
import com.evratro.garlarel.ui.personal.recommendation.bean.WriteRecommendBean
import com.evratro.mvpbase.dialog.BaseDialogFragment

/**
 * chosePrice is compared with each entry's gold to preselect it; is_return and is_fance seed
 * isRetrun and isFance, where only 1 counts as checked.
 */
class RecommendPriceDialog(
    context: Context? = null,
    private var chosePrice: Double = 0.0, is_return:Int = 0, is_fance:Int = 0,
    private var price_list:List<WriteRecommendBean.Price>? = null) : BaseDialogFragment(),
    RDiamondsAdapter.ListenerBack {
    private var imgAdapter: RDiamondsAdapter? = null
    /**
     * One RpriceBean per price_list entry in the same order, so a grid position indexes both
     * lists.
     */
    private val imgList = ArrayList<RpriceBean>()
    private var listtener: RDiamondsAdapter.ListenerBack? = null
    private var listenerRetrun: ListenerRetrun? = null

    private var radioGroup: RadioGroup?= null
    private var yesBt: RadioButton?= null
    private var no: RadioButton?= null

    private var fanceRadioGroup: RadioGroup?= null
    private var fanceYes: RadioButton?= null
    private var fanceNo: RadioButton?= null

    private var recommendationPriceRecyclerView:RecyclerView?= null

    private var retrunLay:LinearLayout ?= null
    private var fanceLay:LinearLayout ?= null

    /**
     * Position sent on confirm; stays 0, the first entry, unless a match or a tap sets it.
     */
    private var backPosition:Int ?= 0

    private var isRetrun:Int = is_return

    private var isFance:Int = is_fance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no prices or listeners of its own, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initData(view: View): View {
        setTitleTrip(view,price_list)
        // Confirm sends the position first and then both flags; a listener not set through
        // setListtner is skipped.
        view.findViewById<View>(R.id.tvOk).setOnClickListener {
            listtener?.backPosition(backPosition?:0)
            listenerRetrun?.retrunPosition(isRetrun,isFance)
            dismiss()
        }

        retrunLay = view.findViewById<LinearLayout>(R.id.retrunLay)
        fanceLay = view.findViewById<LinearLayout>(R.id.fanceLay)

        yesBt = view.findViewById<RadioButton>(R.id.yes)
        no = view.findViewById<RadioButton>(R.id.no)

        fanceYes = view.findViewById<RadioButton>(R.id.fanceYes)
        fanceNo = view.findViewById<RadioButton>(R.id.fanceNo)

        fanceRadioGroup = view.findViewById<RadioGroup>(R.id.fanceRadioGroup)
        recommendationPriceRecyclerView = view.findViewById<RecyclerView>(R.id.recommendationPriceRecyclerView)

        radioGroup = view.findViewById<RadioGroup>(com.eldebex.R.id.radioGroup)
        // Any checked button whose label is not exactly "是", including a null label, sets isRetrun
        // to 0.
        radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = radioGroup?.findViewById<RadioButton>(checkedId)
            val text = radioButton?.text?.toString()
            if (text.equals("是")){
                isRetrun = 1
            }else{
                isRetrun = 0
            }
        }
        fanceRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = fanceRadioGroup?.findViewById<RadioButton>(checkedId)
            val text = radioButton?.text?.toString()
            if (text.equals("是")){
                isFance = 1
            }else{
                isFance = 0
            }
            // Every change in this group, programmatic checks included, also clears isRetrun,
            // which is why initData saves and restores it.
            isRetrun = 0
        }


        try {

            // 添加图片适配器
            val gridLayoutManager = GridLayoutManager(context, 3)
            imgAdapter = context?.let { RDiamondsAdapter(it, this) }
            recommendationPriceRecyclerView?.layoutManager = gridLayoutManager
            recommendationPriceRecyclerView?.adapter = imgAdapter
            // With a null or empty list, imgList[0] throws, the catch prints it, and the adapter
            // never receives data.
            val priceList = price_list?: emptyList<WriteRecommendBean.Price>()
            for (price in priceList) {
                // gold is the price as a Double, unselected, carrying the entry's is_available
                // flag.
                val imgdata = RpriceBean(price.price.toDouble(),false,price.is_available)
                imgList.add(imgdata)
            }
            //默认0为不选按钮
            imgList[0].isSelect = true

            // Starting state before matching: fance group shown, retrun group hidden.
            retrunLay?.visibility = View.GONE
            fanceLay?.visibility = View.VISIBLE

            // Checking fanceYes or fanceNo fires the fance listener, which resets isRetrun to 0,
            // so the value is saved here and put back after.
            val savedRetrun = isRetrun
            if (isFance == 1){
                fanceYes?.isChecked = true
                fanceNo?.isChecked = false
            }else{
                fanceYes?.isChecked = false
                fanceNo?.isChecked = true
            }
            isRetrun = savedRetrun

            // Takes the first entry whose gold equals chosePrice exactly; e.g. golds 0, 10, 20
            // with chosePrice 20 select index 2, show the retrun group and set backPosition to 2.
            // With no match, index 0 stays selected and backPosition stays 0.
            var position = 0
            for (ritem in imgList){
                if(ritem.gold != chosePrice){
                    ++position
                    continue
                }else{
                    imgList[0].isSelect = false
                    ritem.isSelect = true
                    // A matching zero price keeps the fance group and re-checks it from isFance.
                    if (chosePrice == 0.0){
                        retrunLay?.visibility = View.GONE
                        fanceLay?.visibility = View.VISIBLE
                        if (isFance == 1){
                            fanceYes?.isChecked = true
                            fanceNo?.isChecked = false
                        }else{
                            fanceYes?.isChecked = false
                            fanceNo?.isChecked = true
                        }
                    }else{
                        retrunLay?.visibility = View.VISIBLE
                        fanceLay?.visibility = View.GONE
                        // Mirrors isRetrun onto the yes and no buttons of the retrun group.
                        if (isRetrun == 0){
                            yesBt?.isChecked = false
                            no?.isChecked = true
                        }else{
                            yesBt?.isChecked = true
                            no?.isChecked = false
                        }
                    }

                    backPosition = position
                    break
                }
            }

            // Restores isRetrun again, since fance checks inside the loop can clear it once more.
            isRetrun = savedRetrun

            // imgAdapter is null when there is no context; the !! then throws into the catch.
            imgAdapter!!.setData(imgList)
            imgAdapter!!.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    /**
     * Hooks read by BaseDialogFragment: close button id, layout and location value.
     */
    override fun getCloseBtnId(): Int {
        return R.id.cancel
    }

    override fun getContentViewResId(): Int {
        return R.layout.dialog_recommendation_price
    }

    override fun getLocation(): String {
        return BOTTM
    }

    /**
     * Both listeners are stored in fields and used only when tvOk is clicked, so this must run
     * before the user confirms.
     */
    fun setListtner(
        listtener: RDiamondsAdapter.ListenerBack?,
        listenerRetrun: ListenerRetrun
    ) {
        this.listtener = listtener
        this.listenerRetrun = listenerRetrun
    }

    /**
     * Only position 0 with gold 0.0 shows the fance group; any other position shows the retrun
     * group. The flags are left as they are, so a value chosen in the hidden group is still sent
     * on confirm.
     */
    override fun backPosition(position: Int) {
        //默认0为不选按钮
        if(position == 0 && imgList[0].gold == 0.0){
            retrunLay?.visibility = View.GONE
            fanceLay?.visibility = View.VISIBLE
        }else{
            retrunLay?.visibility = View.VISIBLE
            fanceLay?.visibility = View.GONE
        }
        backPosition = position
    }

    /**
     * Writes the header into titleTrip: fixed prefix, bracketed expert_title from the login bean,
     * suffix with the allowed price range, then the link text.
     */
    fun setTitleTrip(view: View,priceList:List<WriteRecommendBean.Price>?){
        var priceRatioString = ""
        if(priceList != null){
            var minPriceRatio = ""
            var maxPriceRatio = ""
            // 从前往后找第一个可选价格
            for(priceData in priceList){
                if(minPriceRatio != ""){
                    break
                }
                if( priceData.is_available == 1){
                    minPriceRatio = priceData.price.toString()
                    break
                }
            }
            // 从后往前找最后一个可选价格
            for(index in priceList.size-1 downTo 0){
                if(maxPriceRatio != ""){
                    break
                }
                if( priceList[index].is_available == 1){
                    maxPriceRatio = priceList[index].price.toString()
                    break
                }
            }

            // A range is shown only when max is neither empty nor the text "0"; e.g. available 10
            // and 20 give "10-20", and with none available the range is empty.
            if (!(maxPriceRatio.equals("") || maxPriceRatio.equals("0"))){
                priceRatioString = minPriceRatio + "-" + maxPriceRatio
            }else{
                priceRatioString = minPriceRatio
            }
        }

        var beforeString: String = "您当前作者级别为"
        var afterString:String = "，仅能选择${priceRatioString}钻石的方案价格。"



        val titleTrip = view.findViewById<TextView>(R.id.titleTrip)
        val loginManager = GarlaRelManager.getLoginManager()
        val loginBean = loginManager.loginBean
        val titleSpanText = "[${loginBean.expert_title}]"
        val afterSpanText = "了解作者级别>>"

        //将字符串转换为可设置的对象
        val spannableString = SpannableString(beforeString)
        val afterString1 = SpannableString(afterString);

        val spannableString2 = SpannableString(titleSpanText)
        val spannableString3 = SpannableString(afterSpanText)
        // Colours the bracketed title without an underline; its click does nothing.
        spannableString2.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF8B43")
                ds.isUnderlineText = false
            }
            override fun onClick(widget: View) {
            }
        },0,spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //获取接口地址json串
        val siteInfoBean = Gson().fromJson(SPfUtil.getInstance().getString("SITE_INFO"), SiteInfoBean::class.java)
        //设置指定位置文字的点击事件
        spannableString3.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2877FF")
                ds.isUnderlineText = false
            }
            // Opens H5WebActivity with expert_h5 and an empty third argument; nothing happens when
            // the fragment has no context.
            override fun onClick(widget: View) {
                val h5Url = siteInfoBean.getH5_address().expert_h5
                context?.let { H5WebActivity.startActivity(it, h5Url,"") }
            }
        },0,spannableString3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // append adds to any text titleTrip already holds, in this order.
        titleTrip.append(spannableString)
        titleTrip.append(spannableString2)
        titleTrip.append(afterString1)
        titleTrip.append(spannableString3)
        //使得点击生效
        titleTrip.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Receives isRetrun and isFance from the confirm button, which always passes non-null values.
     */
    public interface ListenerRetrun{
        fun retrunPosition(isRetrun:Int?, isFance:Int?)
    }
}
