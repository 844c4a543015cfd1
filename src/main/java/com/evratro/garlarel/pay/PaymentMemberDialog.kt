/*
 * Shows a non-cancelable payment dialog for a membership purchase and prepares its order request.
 * When the view is bound, initData fills in the amount and calls getPaymentList, whose reply
 * reveals the WeChat and Alipay buttons and stores each method's PayListBean in that button's tag.
 * Pressing pay reads the tag of the checked button, builds the order JSON, encrypts it under the
 * key content, and asks the host activity, which must be a MemberActivity, to check login and show
 * progress. The cancel button reports to the listener and then dismisses.
 */
package com.evratro.garlarel.pay

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.model.CommonRetrofit
import com.evratro.garlarel.ui.personal.member.MemberActivity
import com.evratro.garlarel.ui.personal.wallet.bean.PayListBean
import com.evratro.mvpbase.dialog.BaseDialogFragment

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

/**
 * relation_id and buy_type go into the order JSON unchanged, and mMoneyNumber is both shown in
 * money_tv and sent as pay_amount as the same string.
 */
class PaymentMemberDialog(
    private val relation_id: Int = 0,
    private val mMoneyNumber: String = "",
    private val buy_type: Int = 0,
    private val updataListener: PaymentMemberDialog.RegisterSuccessListener? = null
) :
    BaseDialogFragment() {

    private var mMoneyTv: TextView? = null
    private var wxPayCb: RadioButton? = null
    private var zfbPayCb: RadioButton? = null

    init {
        // Back presses and outside taps do not close the dialog, so it closes only through
        // cancel_tv or the dismiss in onCreate.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no order or listener of its own, so it closes.
        if (updataListener == null) dismissAllowingStateLoss()
    }

    /**
     * cancel() is invoked by the cancel button just before dismiss, so the host learns the user
     * backed out.
     */
    interface RegisterSuccessListener {

        fun continuenformationI(order_no: String)

        fun cancel()

    }

    override fun initData(view: View): View? {
        // The layout's views: the amount, the two method buttons (shown once getPaymentList
        // reports them), pay and cancel.
        mMoneyTv = view.findViewById(R.id.money_tv)
        wxPayCb = view.findViewById(R.id.wx_pay_cb)
        zfbPayCb = view.findViewById(R.id.zfb_pay_cb)
        mMoneyTv?.text = mMoneyNumber
        view.findViewById<View>(R.id.pay_bt)?.setOnClickListener { pay() }
        view.findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            updataListener?.cancel()
            dismiss()
        }
        getPaymentList()
        return view
    }

    override fun getContentViewResId(): Int {
        return R.layout.dialog_payment_mode
    }

    override fun getLocation(): String {
        return CENTER
    }

    override fun getCloseBtnId(): Int {
        return 0
    }

    /**
     * Example: buy_type 1, relation_id 5 and amount "30" with WeChat checked give
     * {"buy_type":1,"relation_id":5,"pay_amount":"30","pay_method":<its id>}. With neither button
     * checked, pay_method is left out. A checked button's tag must already hold a PayListBean,
     * which getPaymentList sets whenever it shows that button. A JSONException stops the filling,
     * and the partly built object is still used.
     */
    fun pay() {
        var jsonstr = JSONObject()
        try {
            jsonstr.put("buy_type", buy_type)
            jsonstr.put("relation_id", relation_id)
            jsonstr.put("pay_amount", mMoneyNumber)
            if (wxPayCb?.isChecked == true) {
                jsonstr.put("pay_method", (wxPayCb?.tag as PayListBean).id)
            } else if (zfbPayCb?.isChecked == true) {
                jsonstr.put("pay_method", (zfbPayCb?.tag as PayListBean).id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.d("hdyip", "pay: $jsonstr")
        var map: MutableMap<String, Any> = HashMap()
        map["content"] = Utils.Encryption(jsonstr)
        (activity as MemberActivity).isLoginToLoginUI()

        (activity as MemberActivity).showProgress("正在获取订单信息...")

    }
    fun getPaymentList() {
        val map: HashMap<String?, Any?> = HashMap()
        map["payment_type"] = 1
        CommonRetrofit.getPaymentList(map, object : DefaultObserver<List<PayListBean>>() {
            override fun onSuccess(result: ResponseResult<List<PayListBean>>) {

                if (result.data != null) {

                    result.data!!.forEach {

                        when (it.code) {
                            "weixinpay" -> {
                                wxPayCb?.visibility = View.VISIBLE
                                wxPayCb?.tag = it
                            }
                            "alipay" -> {
                                zfbPayCb?.visibility = View.VISIBLE
                                zfbPayCb?.tag = it
                            }

                            else -> {

                            }
                        }

                    }

                } else {

                    // Null data is routed through onException with code -1, so the same toast
                    // reports it; an empty list shows no buttons and no message.
                    onException(-1, "已关闭全部支付接口")
                }
            }

            //数据获取失败
            override fun onException(code: Int, eMsg: String) {
                // A reply that arrives after the dialog has detached finds no context and is
                // dropped instead of showing a toast.
                val ctx = context ?: return
                Toast.makeText(ctx, eMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

  }
