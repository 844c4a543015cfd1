/*
 * Shows a bottom sheet where the user pays for an expert's plan with diamonds, optionally reduced
 * by a coupon, or with points. initData reads plan prices and user balances from the
 * ExpertDetailBean and computes the affordability flags. setInitView and setSelectCoupon then pick
 * the starting currency and price lines, and setPayMentValue renders the amount due and enables
 * the pay button. Tapping the coupon row opens ExpertCouponActivity with this dialog registered as
 * its listener, and itemBack recomputes the discount from the coupon it returns. All handlers
 * share the selected currency (amount_type, pay_amount), coupon_id and the price strings
 * mOriginalPrice and mFavorablePrice, and setToJson turns them into an encrypted order payload.
 */
package com.evratro.garlarel.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.coupon.ExpertCouponActivity
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.garlarel.ui.personal.wallet.WalletActivity
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.mvputils.FormatTools
import com.evratro.mvpbase.mvputils.TextUtil

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import skin.support.content.res.SkinCompatResources

/**
 * Every price and balance shown is read from this bean. The default argument gives the fragment a
 * no-argument constructor backed by a default-constructed bean.
 */
class ExpertPayDialogFm(private val expertDetailBean: ExpertDetailBean = ExpertDetailBean()): BaseDialogFragment(),
    ExpertCouponActivity.ListenerBack {
    var goldImg:ImageView?=null
    var integraImg:ImageView?=null
    var goldtips:TextView?=null
    var integrals:TextView?=null
    var content:TextView?=null
    var delete:ImageView?=null
    var discount_tv:TextView?=null
    var recharge:TextView?=null
    var original:TextView?=null
    var discount:TextView?=null
    var payment:TextView?=null
    /**
     * These three flags are set in initData and read with !!, so setSelectCoupon and every click
     * handler must run after initData has assigned them.
     */
    var isIntegral:Boolean?=null
    var isDiamonds:Boolean?=null
    var isCoupon:Boolean?=null
    /**
     * Holds the full plan price in the selected currency, set by setYouhuijuan or setJifen. A
     * coupon discount is not subtracted here; it travels as coupon_id.
     */
    private var pay_amount:Double = 0.0
    var mCouponText:String?=null
    /**
     * Also serves as a marker: onClickGoldLay compares mCouponText with it to tell whether a
     * coupon is applied.
     */
    var mNoCouponsString: String = "不使用优惠券"
    private var payResultImp: PayResultImp? = null

    var mPayBt: TextView? =null

    override fun getCloseBtnId(): Int {
        return R.id.close_tv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no plan or pay listener of its own, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getContentViewResId(): Int {
        return R.layout.dialog_expert_pay
    }

    override fun getLocation(): String {
        return BaseDialogFragment.BOTTM
    }

    interface PayResultImp{
        /**
         * 支付完成
         */
        fun payComplete()
    }
    fun setPayResultImp(payResultImp: PayResultImp){
        this.payResultImp = payResultImp
    }

    override fun initData(view: View): View {
        val goldPriceTv = view.findViewById<TextView>(com.eldebex.R.id.gold_priceTv)
        val integral_priceTv = view.findViewById<TextView>(R.id.integral_priceTv)

        val goldTv = view.findViewById<TextView>(R.id.goldTv)
        val integralTv = view.findViewById<TextView>(R.id.integralTv)

        mPayBt = view.findViewById<TextView>(R.id.payBt)

        // Each flag needs the balance to exceed the price strictly, e.g. 100 points against a
        // 100-point plan gives false.
        isIntegral = expertDetailBean.user_assets.integral > expertDetailBean.plan.integral_price
        isDiamonds = expertDetailBean.user_assets.gold > expertDetailBean.plan.gold_price
        isCoupon = expertDetailBean.user_assets.usable_num > 0

        goldImg = view.findViewById<ImageView>(R.id.goldImg)
        integraImg = view.findViewById<ImageView>(R.id.integraImg)
        // Preselects the coupon reported in the assets; NotCoupon sets it to 0 when the user
        // removes the coupon.
        coupon_id = expertDetailBean.user_assets.coupon_id

        goldPriceTv.text = FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price)
        integral_priceTv.text="${expertDetailBean.plan.integral_price}"
        goldTv.text = "(剩余钻石:" + FormatTools.formatToseparaTow(expertDetailBean.user_assets.gold) + ")"
        integralTv.text = "(可用积分:" + expertDetailBean.user_assets.integral + ")"

        // Must come after the flag assignments and the mPayBt lookup above, because
        // setSelectCoupon dereferences the flags with !! and setPayMentValue toggles the pay
        // button.
        setInitView(view)

        view.findViewById<View>(R.id.goldLay).setOnClickListener {
            onClickGoldLay()
        }
        view.findViewById<View>(R.id.integralLay).setOnClickListener {
            if (isIntegral!!) {
                onClickIntegralLay()
            } else {
                ToastUtil.show("可用积分不够", 1)
            }
        }
        view.findViewById<RelativeLayout>(R.id.item).setOnClickListener {
            // Registers this dialog so the coupon screen can hand back the chosen coupon, or null,
            // through itemBack.
            ExpertCouponActivity.setResultImp(this@ExpertPayDialogFm)
            context?.let {
                ExpertCouponActivity.startActivity(it,
                    expertDetailBean.plan.plan_id,
                    FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price))
            }


        }

        mPayBt?.setOnClickListener {
            setToJson()
        }

        return view
    }


    /**
     * Switches to points: the price breakdown is hidden and the row shows no coupon. mCouponText
     * and mFavorablePrice are left untouched, so a later onClickGoldLay restores the chosen
     * coupon's display.
     */
    fun onClickIntegralLay() {
        setJifen()
        original?.visibility = View.GONE
        discount?.visibility = View.GONE
        payment?.let {
            it.text = String.format("实付：%s积分",expertDetailBean.plan.integral_price.toString())
        }

        mPayBt?.setEnabled(isIntegral!!)

        content?.text = mNoCouponsString
        content?.setTextColor(SkinCompatResources.getColor(context, R.color.color_more))

        if (expertDetailBean.user_assets.usable_num == 0) {
            discount_tv?.text = "暂无优惠券"
        } else {
            discount_tv?.text = java.lang.String.format("%s优惠可用", expertDetailBean.user_assets.usable_num)
        }
        discount_tv?.visibility = View.VISIBLE
        delete?.visibility = View.GONE
    }


    /**
     * Switches back to diamonds, redraws the coupon row from mCouponText, and derives the amount
     * due from the stored strings; e.g. original 100 and favorable 20 give 80 due.
     */
    fun onClickGoldLay() {
        setYouhuijuan()
        original?.visibility = View.VISIBLE

        discount?.visibility = View.VISIBLE
        content?.text = mCouponText

        if (mCouponText.equals(mNoCouponsString)) {
            delete?.visibility = View.GONE
            discount_tv?.visibility = View.VISIBLE
            content?.setTextColor(SkinCompatResources.getColor(context, R.color.color_more))
        } else {
            content?.text = mCouponText
            delete?.visibility = View.VISIBLE
            discount_tv?.visibility = View.GONE
            content?.setTextColor(SkinCompatResources.getColor(context, R.color.tips_text_bg))
        }

        var calculate: Double? = null
        // setInitView always assigns mOriginalPrice during initData, so calculate is non-null by
        // the time a tap reaches here.
        if (mOriginalPrice != null) {
            calculate = mOriginalPrice!!.toDouble() - (mFavorablePrice!!.toDouble())

        }
        setPayMentValue(calculate!!)
        original?.text = "原价" + mOriginalPrice
        discount?.text = "优惠" + mFavorablePrice
    }

    /**
     * Selects diamonds: amount_type 2 and the full gold price as pay_amount.
     */
    fun setYouhuijuan() {
        goldImg?.setImageResource(R.mipmap.icon_chose)
        integraImg?.setImageResource(R.mipmap.icon_not_chose)
        amount_type = 2
        pay_amount = expertDetailBean.plan.gold_price
    }

    /**
     * Selects points: amount_type 3 and the integral price as pay_amount.
     */
    fun setJifen() {
        goldImg?.setImageResource(R.mipmap.icon_not_chose)
        integraImg?.setImageResource(R.mipmap.icon_chose)
        amount_type = 3
        pay_amount = expertDetailBean.plan.integral_price.toDouble()
    }

    /**
     * The coupon id sent with the order; NotCoupon resets it to 0.
     */
    var coupon_id: Int = 0
    private var amount_type: Int = 0// 钻石= 2 积分 = 3
    /**
     * 付款
     */
    private fun setToJson() {
        // The payload carries the full plan price in pay_amount and seller_amount and the coupon
        // only as coupon_id. seller_amount uses the diamond format when amount_type is 2 and the
        // plain points value otherwise.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("seller_id", expertDetailBean.expert_info.user_id)
            jsonObject.put("buy_type", 1)
            jsonObject.put("amount_type", amount_type)
            jsonObject.put("relation_id", expertDetailBean.plan.plan_id)
            jsonObject.put("pay_amount", pay_amount.toString())

            if (amount_type == 2) {
                jsonObject.put("seller_amount", FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price))
            } else {
                jsonObject.put("seller_amount", expertDetailBean.plan.integral_price.toString())
            }
            jsonObject.put("coupon_id", coupon_id)
            Log.d(TAG,"支付确认: "+jsonObject.toString())
            val sendMsg = Utils.Encryption(jsonObject)

           toConfirmOrder(sendMsg)

        }catch (e: JSONException){
            e.printStackTrace();
        }
    }

    /**
     * Looks up the price and coupon views and seeds mOriginalPrice and mFavorablePrice from the
     * plan and the assets' default discount. It then lets setSelectCoupon pick the starting mode.
     */
    private fun setInitView(view: View) {
        content = view.findViewById<TextView>(com.necer.R.id.content)
        delete = view.findViewById<ImageView>(R.id.delete)
        discount_tv = view.findViewById<TextView>(R.id.discount_tv)
        recharge = view.findViewById<TextView>(R.id.recharge)
        original = view.findViewById<TextView>(R.id.original)
        discount = view.findViewById<TextView>(R.id.discount)
        goldtips = view.findViewById<TextView>(R.id.goldtips)
        integrals = view.findViewById<TextView>(R.id.integral_tips)

        payment = view.findViewById<TextView>(R.id.payment)

        var mFavorablePrice1 = expertDetailBean.user_assets.favorable_price
        mOriginalPrice =  FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price)
        mFavorablePrice =  FormatTools.formatToseparaTow(mFavorablePrice1)
        setSelectCoupon()
        // Only a non-zero default discount replaces the coupon row's text with the discount label
        // and its highlight colour.
        if (mFavorablePrice1 != 0.0) {

            discount?.let {
                it.text = "优惠" + mFavorablePrice
            }
            mCouponText = String.format("[%s]-%s钻石",expertDetailBean.user_assets.discount, FormatTools.formatToseparaTow(mFavorablePrice1))

            content?.let {
                it.text = mCouponText
            }
            content?.setTextColor(SkinCompatResources.getColor(context, R.color.tips_text_bg))

        }
        // This runs after setSelectCoupon, so the amount computed here (original minus favorable)
        // overrides the full price that setSelectCoupon displayed; e.g. 100 and 20 show 80 due.
        var calculate: Double? = null
        if (mOriginalPrice != null) {
            calculate = mOriginalPrice!!.toDouble() - (mFavorablePrice!!.toDouble())

        }
        setPayMentValue(calculate!!)

        delete?.let { image->
            image.setOnClickListener{
                NotCoupon()
                mCouponText = mNoCouponsString
            }
        }
        // Opening the wallet also closes this dialog.
        recharge?.setOnClickListener{
            context?.let {
                WalletActivity.startActivity(it, WalletActivity.Wallet)
            }
            dialog?.dismiss()
        }

    }

    /**选择优惠券*/
    fun setSelectCoupon(){

        // Every branch ends up calling setYouhuijuan, so the dialog always opens in diamond mode.
        // The branches differ only in the coupon row and in whether the diamond checkmark or the
        // recharge link is shown.
        if(isCoupon!!){

            // 优惠券支付
            //钻石view 显示 充值view不显示
            showZuanshi()
            //优惠券选中
            setYouhuijuan()
            //删除 优惠券 可见
            delete?.visibility=View.VISIBLE


            original?.visibility=View.VISIBLE
            discount?.visibility=View.VISIBLE
            original?.text="原价"+mOriginalPrice
            setPayMentValue(expertDetailBean.plan.gold_price)


        }else{
            //优惠券不选
            mCouponText = mNoCouponsString
            content?.let {
                it.text = mNoCouponsString
            }
            content?.setTextColor(SkinCompatResources.getColor(context, R.color.color_more))
            discount_tv?.let {
                it.text = "暂无优惠券"
            }
            discount_tv?.visibility=View.VISIBLE
            delete?.visibility=View.GONE

             if(isDiamonds!!){   //钻石够
                 setYouhuijuan()
                 showZuanshi()
                 original?.visibility=View.VISIBLE
                 discount?.visibility=View.VISIBLE
                setPayMentValue(
                  expertDetailBean.plan.gold_price
                )
                 }else if(isIntegral!!){ //钻石不够 且 积分够
                 setYouhuijuan()
                 hideZuanshi()

                 original?.visibility=View.VISIBLE
                 discount?.visibility=View.VISIBLE
                     setPayMentValue(expertDetailBean.plan.gold_price)
             }else{
                 setYouhuijuan()
                 hideZuanshi()
             }
            original?.text="原价"+mOriginalPrice

            isIntegralView()
        }
    }
    //根据 积分判断 积分后面的view是否显示
    fun isIntegralView(){
        // INVISIBLE hides the shortage tip when points suffice but keeps its space in the layout.
        if(isIntegral!!){
            integrals?.visibility=View.INVISIBLE
        }else{
            integrals?.visibility=View.VISIBLE
        }
    }
    /**
     * 显示钻石
     */
    fun showZuanshi(){
        goldtips?.visibility=View.INVISIBLE
        recharge?.visibility=View.GONE
        goldImg?.visibility=View.VISIBLE
    }
    /**
     * 隐藏钻石
     */
    fun hideZuanshi(){
        // Counterpart of showZuanshi: shows the diamond shortage tip and recharge link and removes
        // the diamond checkmark.
        goldtips?.visibility=View.VISIBLE
        recharge?.visibility=View.VISIBLE
        goldImg?.visibility=View.GONE
    }

    private fun toConfirmOrder(content: String) {
        val params: HashMap<String, String> = HashMap<String, String>()
        params["content"] = content


    }

    /**
     * ExpertCouponActivity calls this with the picked coupon; null clears the coupon through
     * NotCoupon. coupon_form decides how face_value becomes the discount.
     */
    override fun itemBack(bean: CouponData?) {
       if(bean!=null){
           coupon_id = bean.coupon_id

           content?.let {
               it.visibility = View.VISIBLE
           }
           discount_tv?.let {
               it.visibility = View.GONE
           }
           delete?.visibility = View.VISIBLE

           mOriginalPrice=FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price)
           mFavorablePrice=FormatTools.formatToseparaTow(bean.face_value.toDouble())

           original?.let {
               it.text = "原价" + mOriginalPrice
           }
           discount?.let {
               it.text = "优惠" + mFavorablePrice
           }
           // Form 0 covers the whole price: the favorable amount equals the gold price and 0 is
           // due, which setPayMentValue always treats as payable.
           if (bean.coupon_form == 0) {
               // 体验劵
               mCouponText = String.format("[体验劵]-%s钻石", FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price))
               mFavorablePrice=expertDetailBean.plan.gold_price.toString()
               showZuanshi()
               setPayMentValue(0.0)
               discount?.let {
                   it.text = "优惠" + FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price)
               }


           } else if (bean.coupon_form == 1) {
               // 优惠券
               mCouponText = String.format("[%s钻石]-%s钻石", bean.face_value, bean.face_value)
               mFavorablePrice=bean.face_value.toString()
               // Form 1 subtracts face_value directly, e.g. price 100 and face value 30 leave 70
               // due.
               setPayMentValue(
                   expertDetailBean.plan.gold_price - bean.face_value
               )
           } else if (bean.coupon_form == 2) {
               // 折扣劵
               val discount_Ratio: Double = (bean.face_value / 100.0)
               var calculateValue = expertDetailBean.plan.gold_price - (expertDetailBean.plan.gold_price * discount_Ratio *0.1)
               mFavorablePrice=TextUtil.round(calculateValue,1).toString()
               discount?.let {
                   it.text = String.format("优惠%s钻石", TextUtil.round(calculateValue,2))
               }

               mCouponText = String.format("[%s折劵]-%s钻石", discount_Ratio, TextUtil.round(calculateValue,1))
               setPayMentValue(expertDetailBean.plan.gold_price - TextUtil.round(calculateValue,2))

           }

           LogUtil.i("expertPyaDialog", mOriginalPrice + " 3==优惠 " + mFavorablePrice)

           content?.setText(mCouponText)
           original?.visibility = View.VISIBLE
           discount?.visibility = View.VISIBLE

           // Any coupon switches the mode back to diamonds, because every coupon form here is
           // priced in diamonds.
           setYouhuijuan()
           content?.setTextColor(SkinCompatResources.getColor(context, R.color.tips_text_bg))

       }else{
           NotCoupon()

       }
    }

    var mOriginalPrice:String?=null
    var mFavorablePrice:String?=null
    /**
     * 设置实付的值
     */
    fun setPayMentValue(calculate: Double) {
        val calculateValue : String
        // A positive amount enables paying only when isDiamonds is true, and that flag was
        // computed against the full plan price. Zero or less, as with a full-cover coupon, always
        // enables the button and hides the shortage tip.
        if(calculate>0){
            calculateValue = String.format("实付：%s钻石", FormatTools.formatToseparaTow(calculate))

            mPayBt?.let {
                it.isEnabled = isDiamonds!!
            }
        }else{
            calculateValue = String.format("实付：0钻石")

            mPayBt?.let {
                it.isEnabled = true
            }
           goldtips?.visibility=View.INVISIBLE
        }
        payment?.text=calculateValue



    }
    /**
     * Removes the coupon and sets coupon_id to 0. In diamond mode the discount resets to 0 and the
     * full price is due; in points mode only the points price line is shown.
     */
    fun NotCoupon(){
        setYouhuiText()

        coupon_id=0

        if(amount_type==2){
            mFavorablePrice="0"
            discount?.let {
                it.text = "优惠0"
            }
            original?.let {
                it.text = "原价" + FormatTools.formatToseparaTow(expertDetailBean.plan.gold_price)

            }
            setPayMentValue(expertDetailBean.plan.gold_price)
        }else{
            original?.visibility=View.GONE
            discount?.visibility=View.GONE
            payment?.text = String.format("实付：%s积分",expertDetailBean.plan.integral_price.toString())
        }


    }

    /**
     * Does the same reset as onClickIntegralLay: the row falls back to the no-coupon text and
     * reports how many coupons are still usable.
     */
    fun setYouhuiText() {
        mCouponText = mNoCouponsString
        content?.let {
            it.text = mNoCouponsString
        }
        content?.setTextColor(SkinCompatResources.getColor(context, R.color.color_more))

        if (expertDetailBean.user_assets.usable_num == 0) {
            discount_tv?.text = "暂无优惠券"
        } else {
            discount_tv?.text = java.lang.String.format("%s优惠可用", expertDetailBean.user_assets.usable_num)
        }
        discount_tv?.visibility = View.VISIBLE
        delete?.visibility = View.GONE
    }

    companion object {
        private const val TAG = "SkinSettingDialogFm"

    }

}
