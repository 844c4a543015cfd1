/*
 * Shows a bottom payment sheet for buying an expert's plan with diamonds, optionally discounted by
 * a coupon, and builds the encrypted order payload when the user pays. initData reads the plan
 * price and the user's diamond balance from the ExpertDetailBean passed in and derives whether
 * coupons exist and whether the balance covers the price. setInitView and setSelectCoupon then lay
 * out the first price rows. Coupon changes arrive through itemBack from ExpertCouponActivity, or
 * through NotCoupon when the user removes one, and each path recomputes the amount via
 * setPayMentValue, which also enables or disables the pay button against the balance. The price
 * strings, coupon_id and amount_type are shared state that setToJson reads at pay time.
 */
package com.evratro.garlarel.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.Utils.Encryption
import com.eldebex.R
import com.evratro.garlarel.ui.expert.bean.ExpertDetailBean
import com.evratro.garlarel.ui.expert.coupon.ExpertCouponActivity
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData
import com.evratro.garlarel.ui.personal.wallet.WalletActivity
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.mvputils.FormatTools.formatToseparaTow
import com.evratro.mvpbase.mvputils.TextUtil.round

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import skin.support.content.res.SkinCompatResources
import skin.support.content.res.SkinCompatResources.getColor

class ExpertPayDialogNewFm(private val expertDetailBean: ExpertDetailBean = ExpertDetailBean()) : BaseDialogFragment(), ExpertCouponActivity.ListenerBack {
    var goldImg: ImageView? = null
    var original: TextView? = null
    var content: TextView? = null
    var delete: ImageView? = null
    var discount_tv: TextView? = null
    private var isChecked = false
    var agreeBt: ImageView? = null
    var recharge: TextView? = null
    var goldtips: TextView? = null
    var discount: TextView? = null
    var payment: TextView? = null
    var coupon_id = 0
    /**
     * Both flags are set in initData before setInitView runs, because setSelectCoupon reads them
     * with !! and would throw if they were still null. isDiamonds uses a strict greater-than, so a
     * balance equal to the price counts as not enough here.
     */
    var isDiamonds: Boolean? = null
    var isCoupon: Boolean? = null
    /**
     * setYouhuijuan is the only writer shown and always sets this to 2. NotCoupon resets the
     * prices only while it is 2.
     */
    private var amount_type //1是积分，2是优惠券
            = 0
    /**
     * setYouhuijuan sets this to the plan's full gold_price whatever coupon is chosen; in the
     * order the coupon shows up only through coupon_id.
     */
    private var pay_amount = 0.0
    var mPayBt: TextView? = null
    var mOriginalPrice //原价格
            : String? = null
    var mFavorablePrice: String? = null //优惠价格
    var mCouponText: String? = null //优惠券的内容
    /**
     * Doubles as a sentinel: onClickGoldLay compares mCouponText with it to tell whether a coupon
     * is applied.
     */
    var mNoCouponsString: String = "不使用优惠券"

    private var payResultImp: PayResultImp? = null
    fun setPayResultImp(payResultImp: PayResultImp) {
        this.payResultImp = payResultImp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no plan or pay listener of its own, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getLocation(): String = BOTTM

    override fun getContentViewResId(): Int = com.evratro.garlarel.R.layout.dialog_expert_new_pay

    override fun getCloseBtnId(): Int = com.evratro.garlarel.R.id.close_tv

    override fun initData(view: View): View? {
        val goldTv = view.findViewById<TextView>(R.id.gold_priceTv)
        val diamond_priceTv: TextView = view.findViewById(com.evratro.garlarel.R.id.goldTv)
        mPayBt = view.findViewById(com.evratro.garlarel.R.id.payBt)
        agreeBt = view.findViewById(R.id.agreeBt)
        val gold = expertDetailBean.user_assets.gold
        val favorable_price = expertDetailBean.plan.gold_price
        isDiamonds = gold > favorable_price
        val num = expertDetailBean.user_assets.usable_num
        isCoupon = num > 0
        goldImg = view.findViewById(com.evratro.garlarel.R.id.goldImg)
        coupon_id = expertDetailBean.user_assets.coupon_id
        goldTv.text = formatToseparaTow(expertDetailBean.plan.gold_price)
        diamond_priceTv.text = "(剩余钻石:" + formatToseparaTow(expertDetailBean.user_assets.gold) + ")"


        // mPayBt and goldImg are looked up before this call because setSelectCoupon and
        // setPayMentValue change their state through safe calls and would silently skip them if
        // still null.
        setInitView(view)
        view.findViewById<View>(com.evratro.garlarel.R.id.goldLay).setOnClickListener { onClickGoldLay() }
        view.findViewById<TextView>(com.evratro.garlarel.R.id.expertService).setOnClickListener { GarlaRelManager.getAgreementManager().openAgreePage(7) }
        // Registers this dialog as the coupon result listener before launching the picker, so the
        // chosen coupon comes back through itemBack.
        view.findViewById<RelativeLayout>(com.evratro.garlarel.R.id.item).setOnClickListener {
            ExpertCouponActivity.setResultImp(this@ExpertPayDialogNewFm)
            context?.let { it1 ->
                ExpertCouponActivity.startActivity(it1, expertDetailBean.plan.plan_id, formatToseparaTow(expertDetailBean.plan.gold_price))
            }
        }
        mPayBt?.setOnClickListener {
            // Payment is blocked until the agreement row has been toggled on.
            if (!isChecked) {
                ToastUtil.show(context, "请阅读并同意协议")
                return@setOnClickListener
            }
            setToJson()
        }


        view.findViewById<LinearLayout>(com.evratro.garlarel.R.id.agreepaylay).setOnClickListener {
            // The icon reflects the state after the flip below: a checked box turns to the empty
            // icon and the reverse.
            if (isChecked) {
                agreeBt?.setImageDrawable(SkinCompatResources.getDrawable(context, com.evratro.garlarel.R.mipmap.tx_icon_weixuan))
            } else {
                agreeBt?.setImageDrawable(SkinCompatResources.getDrawable(context, com.evratro.garlarel.R.mipmap.tx_icon_xuanzhong))
            }
            isChecked = !isChecked
        }

        return view
    }

    /**
     * Reselects diamond payment and rebuilds the coupon and price rows from the stored strings,
     * styling the text grey when no coupon is applied.
     */
    fun onClickGoldLay() {
        setYouhuijuan()
        original?.visibility = View.VISIBLE
        discount?.visibility = View.VISIBLE
        content?.text = mCouponText
        if (mCouponText.equals(mNoCouponsString)) {
            delete?.visibility = View.GONE
            discount_tv?.visibility = View.VISIBLE
            content?.setTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.color_more))
        } else {
            content?.text = mCouponText
            delete?.visibility = View.VISIBLE
            discount_tv?.visibility = View.GONE
            content?.setTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.tips_text_bg))
        }
        // The amount is original minus discount, both parsed back from their formatted strings;
        // for example a price of 100 with a 20 discount pays 80.
        setPayMentValue(mOriginalPrice!!.toDouble() - mFavorablePrice!!.toDouble())
        original?.text = "原价" + mOriginalPrice
        discount?.text = "优惠" + mFavorablePrice
    }

    fun setYouhuijuan() {
        goldImg?.setImageResource(com.evratro.garlarel.R.mipmap.icon_chose)
        amount_type = 2
        pay_amount = expertDetailBean.plan.gold_price
    }


    /**
     * Builds the order fields from the plan, the expert and the current selection, encrypts the
     * JSON with Encryption and hands the result to toConfirmOrder. A JSONException is only
     * printed.
     */
    private fun setToJson() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("seller_id", expertDetailBean.expert_info.user_id)
            jsonObject.put("buy_type", 1)
            jsonObject.put("amount_type", amount_type) //1是积分，2是优惠券
            jsonObject.put("relation_id", expertDetailBean.plan.plan_id)
            jsonObject.put("pay_amount", pay_amount.toString())
            // With amount_type 2 the seller amount is the formatted diamond price; otherwise it is
            // the plan's integral_price.
            if (amount_type == 2) {
                jsonObject.put("seller_amount", formatToseparaTow(expertDetailBean.plan.gold_price))
            } else {
                jsonObject.put("seller_amount", expertDetailBean.plan.integral_price.toString())
            }
            jsonObject.put("coupon_id", coupon_id) //不使用优惠券传0 : 其他传相应id
            Log.d(TAG, "支付确认: $jsonObject")
            toConfirmOrder(Encryption(jsonObject))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun setInitView(view: View) {
        content = view.findViewById(com.necer.R.id.content)
        delete = view.findViewById(com.evratro.garlarel.R.id.delete)
        discount_tv = view.findViewById(com.evratro.garlarel.R.id.discount_tv)
        recharge = view.findViewById(com.evratro.garlarel.R.id.recharge)
        original = view.findViewById(com.evratro.garlarel.R.id.original)
        discount = view.findViewById(com.evratro.garlarel.R.id.discount)
        goldtips = view.findViewById(com.evratro.garlarel.R.id.goldtips)
        payment = view.findViewById(com.evratro.garlarel.R.id.payment)
        val discount_price = expertDetailBean.user_assets.favorable_price
        mOriginalPrice = formatToseparaTow(expertDetailBean.plan.gold_price)
        mFavorablePrice = formatToseparaTow(discount_price)
        setSelectCoupon()
        // A non-zero favorable price from the user's assets pre-labels the coupon row with its
        // discount text and the highlight colour.
        if (discount_price != 0.0) {
            discount?.text = "优惠" + mFavorablePrice
            mCouponText = String.format("[%s]-%s钻石",
                    expertDetailBean.user_assets.discount,
                    formatToseparaTow(discount_price))
            content?.text = mCouponText
            content?.setTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.tips_text_bg))
        }

        // This call runs last, so it decides the final pay button and recharge state. For example,
        // with 100 diamonds, a price of 100 and no discount, setSelectCoupon first shows the
        // recharge row, then 100 <= 100 enables paying and hides it again.
        setPayMentValue(mOriginalPrice!!.toDouble() - mFavorablePrice!!.toDouble())

        delete?.setOnClickListener {
            NotCoupon()
            mCouponText = mNoCouponsString
        }
        // Opens the wallet screen and closes this dialog.
        recharge?.setOnClickListener {
            context?.let { it1 -> (WalletActivity.Companion).startActivity(it1, WalletActivity.Wallet) }
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
    }


    /**
     * Chooses the initial layout: with coupons, the diamond option is shown selected; without, the
     * row reads as having no coupon, and the recharge prompt appears when isDiamonds is false.
     */
    fun setSelectCoupon() {
        if (isCoupon!!) {
            showZuanshi()
            setYouhuijuan()
            delete?.visibility = View.VISIBLE
            original?.visibility = View.VISIBLE
            discount?.visibility = View.VISIBLE
            original?.text = "原价" + mOriginalPrice
            // This full-price amount is replaced by the setPayMentValue call at the end of
            // setInitView.
            setPayMentValue(expertDetailBean.plan.gold_price)
        } else {
            mCouponText = mNoCouponsString
            content?.text = mCouponText
            content?.setTextColor(getColor(context, com.evratro.garlarel.R.color.color_more))
            discount_tv?.text = "暂无优惠券"
            discount_tv?.visibility = View.VISIBLE
            delete?.visibility = View.GONE
            if (isDiamonds!!) {
                setYouhuijuan()
                showZuanshi()
                original?.visibility = View.VISIBLE
                discount?.visibility = View.VISIBLE
                setPayMentValue(expertDetailBean.plan.gold_price)
            } else {
                setYouhuijuan()
                hideZuanshi()
            }
            original?.text = "原价" + mOriginalPrice
        }
    }

    fun showZuanshi() {
        goldtips?.visibility = View.INVISIBLE
        recharge?.visibility = View.GONE
        goldImg?.visibility = View.VISIBLE
    }

    fun hideZuanshi() {
        goldtips?.visibility = View.VISIBLE
        recharge?.visibility = View.VISIBLE
        goldImg?.visibility = View.GONE
    }


    private fun toConfirmOrder(encryption: String) {
        val map: MutableMap<String, String?> = HashMap()
        map["content"] = encryption
    }

    /**
     * Receives the coupon picked in ExpertCouponActivity. A null result removes any coupon through
     * NotCoupon. Otherwise coupon_id is stored and the discount is derived from coupon_form.
     */
    override fun itemBack(data: CouponData?) {
        if (data != null) {
            coupon_id = data.coupon_id
            content?.visibility = View.VISIBLE
            discount_tv?.visibility = View.GONE
            delete?.visibility = View.VISIBLE
            mOriginalPrice = formatToseparaTow(expertDetailBean.plan.gold_price)
            mFavorablePrice = formatToseparaTow(data.face_value.toDouble())
            original?.text = "原价$mOriginalPrice"
            discount?.text = "优惠$mFavorablePrice"
            // Form 0 covers the whole price: the discount equals gold_price and the amount paid is
            // 0.
            if (data.coupon_form == 0) {
                mCouponText = String.format("[体验劵]-%s钻石", formatToseparaTow(expertDetailBean.plan.gold_price))
                mFavorablePrice = expertDetailBean.plan.gold_price.toString()
                showZuanshi()
                setPayMentValue(0.0)
                discount?.text = "优惠" + formatToseparaTow(expertDetailBean.plan.gold_price)
            } else if (data.coupon_form == 1) {
                mCouponText = String.format("[%s钻石]-%s钻石", data.face_value, data.face_value)
                mFavorablePrice = data.face_value.toString()
                setPayMentValue(expertDetailBean.plan.gold_price - data.face_value)
            } else if (data.coupon_form == 2) {
                // Form 2 treats face_value as hundredths. With a price of 100 and face_value 85,
                // multi is 0.85 and the computed figure is 100 - 100 * 0.85 * 0.1 = 91.5. The
                // label reads [0.85折劵]-91.5钻石, and the amount paid is 100 - 91.5 = 8.5.
                val multi = data.face_value / 100.0
                val face_value = expertDetailBean.plan.gold_price - expertDetailBean.plan.gold_price * multi * 0.1
                mFavorablePrice = round(face_value, 1).toString()
                discount?.text = String.format("优惠%s钻石", round(face_value, 2))
                mCouponText = String.format("[%s折劵]-%s钻石", multi, round(face_value, 1))
                setPayMentValue(expertDetailBean.plan.gold_price - round(face_value, 2))
            }
            LogUtil.i("expertPyaDialog", "$mOriginalPrice 3==优惠 $mFavorablePrice")
            content?.text = mCouponText
            original?.visibility = View.VISIBLE
            discount?.visibility = View.VISIBLE
            setYouhuijuan()
            content?.setTextColor(getColor(context, com.evratro.garlarel.R.color.tips_text_bg))
        } else {
            NotCoupon()
        }
    }

    /**
     * Shows the amount due. A positive amount enables paying only when it does not exceed the
     * diamond balance, and toggles the recharge prompt to match.
     */
    fun setPayMentValue(mPayValue: Double) {
        val str: String
        if (mPayValue > 0) {
            str = String.format("实付：%s钻石", formatToseparaTow(mPayValue))
            if (mPayValue <= expertDetailBean.user_assets.gold) {
                mPayBt?.isEnabled = true
                showZuanshi()
            } else {
                mPayBt?.isEnabled = false
                hideZuanshi()
            }
        } else {
            // A zero or negative amount always shows 0 and leaves the button enabled, without
            // checking the balance.
            str = String.format("实付：0钻石")
            mPayBt?.isEnabled = true
            goldtips?.visibility = View.INVISIBLE
        }
        payment?.text = str
    }


    //不使用优惠券
    fun NotCoupon() {
        // coupon_id 0 sends the order without a coupon. The discount and amount return to the full
        // price only when amount_type is 2.
        setYouhuiText()
        coupon_id = 0
        if (amount_type == 2) {
            mFavorablePrice = "0"
            discount?.text = "优惠0"
            original?.text = "原价" + formatToseparaTow(expertDetailBean.plan.gold_price)
            setPayMentValue(expertDetailBean.plan.gold_price)
        }
    }

    /**
     * Resets the coupon row to the no-coupon text in grey and hides the delete icon. The hint
     * reads either no coupons or the count still usable, taken from usable_num.
     */
    fun setYouhuiText() {
        mCouponText = mNoCouponsString
        content?.text = mCouponText
        content?.setTextColor(getColor(context, com.evratro.garlarel.R.color.color_more))
        if (expertDetailBean.user_assets.usable_num == 0) {
            discount_tv?.text = "暂无优惠券"
        } else {
            discount_tv?.text = String.format("%s优惠可用",
                    expertDetailBean.user_assets.usable_num)
        }
        discount_tv?.visibility = View.VISIBLE
        delete?.visibility = View.GONE
    }



    /**
     * Callback that the host supplies through setPayResultImp.
     */
    interface PayResultImp {
        fun payComplete()
    }

    companion object {
        /**
         * Log tag used when printing the order JSON in setToJson.
         */
        private const val TAG = "SkinSettingDialogFm"
    }
}
