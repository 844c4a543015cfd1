/*
 * Shows a non-cancelable payment dialog for a wallet purchase and prepares its order request.
 * initData shows the amount and calls getPaymentList, whose reply reveals the WeChat and Alipay
 * buttons and stores each method's PayListBean in that button's tag. pay reads the tag of the
 * checked button and builds an order JSON with fixed seller_id, buy_type and amount_type plus the
 * given amounts. It then encrypts the JSON under the key content and shows progress on the host,
 * which must be a WalletActivity. Cancelling notifies the listener and dismisses.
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
import com.evratro.garlarel.ui.personal.wallet.WalletActivity
import com.evratro.garlarel.ui.personal.wallet.bean.PayListBean
import com.evratro.mvpbase.dialog.BaseDialogFragment

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

/**
 * mMoneyNumber is shown and sent as pay_amount, and seller_amount is sent alongside it unchanged,
 * so the two amounts are independent strings.
 */
class PaymentModeDialog(
    private val relation_id: Int = 0,
    private val mMoneyNumber: String = "",
    private val seller_amount: String = "",
    private val updataListener: PaymentModeDialog.RegisterSuccessListener? = null
) :
    BaseDialogFragment() {

    private var mMoneyTv: TextView? = null
    private var wxPayCb: RadioButton? = null
    private var zfbPayCb: RadioButton? = null

    init {
        // Only cancel_tv, or the dismiss in onCreate, closes the dialog; back presses and outside
        // taps are ignored.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no order or listener of its own, so it closes.
        if (updataListener == null) dismissAllowingStateLoss()
    }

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
            // The listener hears cancel() before the dialog goes away, so the host can undo
            // whatever it started for this order.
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

    fun pay() {
        var jsonstr = JSONObject()
        try {
            // seller_id 0, buy_type 2 and amount_type 1 are the same for every order from this
            // dialog; only the amounts, relation_id and pay_method vary. Example: relation_id 7,
            // amount "6" and seller_amount "5" with Alipay checked give those three constants,
            // pay_amount "6", seller_amount "5", relation_id 7 and Alipay's id as pay_method.
            jsonstr.put("seller_id", 0)
            jsonstr.put("buy_type", 2)
            jsonstr.put("amount_type", 1)
            jsonstr.put("pay_amount", mMoneyNumber)
            jsonstr.put("seller_amount", seller_amount)
            jsonstr.put("relation_id", relation_id)
            // If neither button is checked, pay_method is omitted; a checked button's tag must
            // hold the PayListBean that getPaymentList set when showing it.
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
        // The encrypted JSON goes under the single key content.
        map["content"] = Utils.Encryption(jsonstr)
        (activity as WalletActivity).showProgress("正在获取订单信息...")

    }

    /**
     * Asks for the payment_type 1 methods. Only the codes weixinpay and alipay show a button and
     * others are ignored, and an empty list leaves both buttons hidden with no message.
     */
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

                    // Null data goes through onException with -1, so the same toast reports it.
                    onException(-1, "已关闭全部支付接口")
                }
            }

            //数据获取失败
            override fun onException(code: Int, eMsg: String) {
                // After detach there is no context, so a late reply is dropped rather than shown
                // as a toast.
                val ctx = context ?: return
                Toast.makeText(ctx, eMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun setDismissListenner() {
    }
}
