/*
 * Shows the details of one recharge record. initData reads the record id from the launch intent
 * under key. getData then requests that record from PersonalKRetrofit, and setTips writes its
 * fields into the layout's text views. The companion's startActivity puts the id into the intent
 * under the same key, so both sides must use key for the lookup to find it.
 */
package com.evratro.garlarel.ui.personal.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.wallet.bean.TransactionDetailsBean
import com.evratro.garlarel.ui.personal.wallet.presenter.WalletPresenter
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_details.*

class DetailsActivity : BaseActivity<WalletPresenter>() {
    // Reads and writes mId; initData overwrites it from the intent, so a value set before initData
    // runs is replaced.
    var id: Int
        get() = mId
        set(value) {
            mId = value
        }


    private var mId = 0

    override fun initView( savedInstanceState: Bundle?): Int {

        return R.layout.activity_details
    }

    override fun initData(savedInstanceState: Bundle?) {
        textTitle.text = "充值详情"
        // Must run before getData, which sends mId as the record id.
        mId = ActivityUtil.getInt(this, key)
        getData()
    }


    fun getData() {
        PersonalKRetrofit.getRechargeDetails(
            mId,
            object : DefaultObserver<TransactionDetailsBean>() {
                override fun onSuccess(result: ResponseResult<TransactionDetailsBean>) {
                    setTips(result.data)
                }

                // A failure only shows eMsg as a toast and leaves the detail views untouched.
                override fun onException(code: Int, eMsg: String) {
                    showToast(eMsg)
                }
            })
    }

    fun setTips(bean : TransactionDetailsBean){
        diamonds_bunber.text=bean.seller_amount
        // add_time is converted to a Long before formatting, so it must hold a numeric timestamp.
        transaction_time.text="交易时间："+ TimeUtils.getyyyy_MM_dd_HH_mmtow(bean.add_time.toLong())
        order_number.text="订单编号："+bean.order_no
        transaction_amount.text="交易金额："+bean.pay_amount
        payment_method.text="支付方式："+bean.pay_method_name
        serial_number.text="流  水  号："+bean.serial_number

        // Statuses 1 to 7 each append a label in which the second SpannableString is the part of
        // the first to style with the given color resource. Any other status appends nothing.
        // append adds to the view's current text instead of replacing it.
        when(bean.status){
            1->{
                recharge_status.append(TextUtil.getSpannable(context, SpannableString("充值状态：待支付"), SpannableString("待支付"),R.color.unreadmsg))
            }
            2->{
                recharge_status.append(TextUtil.getSpannable(context, SpannableString("充值状态：已支付"), SpannableString("已支付"),R.color.pwdedite_frame_bg))
            }
            3->{
                recharge_status.append(TextUtil.getSpannable(context, SpannableString("充值状态：已完成"), SpannableString("已完成"),R.color.color_item_text))
            }
            4->{
                recharge_status.append(TextUtil.getSpannable(context, SpannableString("充值状态：已退款"), SpannableString("已退款"),R.color.color_item_text))
            }
            5->{
                recharge_status.append(TextUtil.getSpannable(context, SpannableString("充值状态：已取消"), SpannableString("已取消"),R.color.color_item_text))
            }
            6->{
                recharge_status.append(TextUtil.getSpannable(context, SpannableString("充值状态：支付失败"), SpannableString("支付失败"),R.color.color_item_text))
            }
            7->{
                recharge_status.append(TextUtil.getSpannable(context, SpannableString("充值状态：支付异常"), SpannableString("支付异常"),R.color.color_item_text))
            }
        }
    }

    companion object {
        var key="Fans_or_Subscribe"
            private set

        /**
         * ctx must be a BaseActivity, since the cast throws otherwise; the id travels as an Int
         * extra under key.
         */
        fun startActivity(ctx:Context,id: Int){
            var intent =Intent(ctx,DetailsActivity::class.java)
            intent.putExtra(key,id)
            (ctx as BaseActivity<*>).openPage(intent)
        }
    }


}
