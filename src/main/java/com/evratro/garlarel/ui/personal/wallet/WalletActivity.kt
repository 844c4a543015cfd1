/*
 * Shows the user's diamond balance and a three-column grid of recharge packages, and lets one
 * package be paid for. initData asks the presenter for recharge types, and the answer comes back
 * through showSuccess, which fills in the balance and the package list. Tapping a package calls
 * backPosition, which stores its price, gold amount and id, marks it as the only selected item and
 * enables the pay button. The pay button opens PaymentModeDialog only once all three stored values
 * are non-negative.
 */
package com.evratro.garlarel.ui.personal.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.garlarel.lib.manager.GarlaRelManager
import com.evratro.garlarel.R
import com.evratro.garlarel.pay.PaymentModeDialog
import com.evratro.garlarel.ui.personal.wallet.adapter.DiamondsAdapter
import com.evratro.garlarel.ui.personal.wallet.bean.DiamondsBean
import com.evratro.garlarel.ui.personal.wallet.bean.RechargePackageBean
import com.evratro.garlarel.ui.personal.wallet.presenter.WalletPresenter
import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.mvputils.FormatTools
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_wallet.*

class WalletActivity : BaseActivity<WalletPresenter>(), DiamondsAdapter.ListenerBack, SuccessKContract.View {

    private var imgAdapter: DiamondsAdapter? = null
    private val imgList: MutableList<RechargePackageBean> = mutableListOf()

    companion object {
        // Extra key under which startActivity stores the user id.
        internal var Wallet = "Wallet"
        private var FANS = "fans"

        // ctx must be a BaseActivity, because the cast below throws for any other Context.
        fun startActivity(ctx: Context, user_id: String) {
            val intent = Intent(ctx, WalletActivity::class.java)
            intent.putExtra(Wallet, user_id)
            (ctx as BaseActivity<*>).openPage(intent)
        }

        fun getWallet(): String {
            return Wallet
        }

        fun getFANS(): String {
            return FANS
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wallet
    }

    override fun initData(savedInstanceState: Bundle?) {
        textTitle.text = "我的钱包"
        right_text.visibility = View.VISIBLE
        right_text.text = "交易明细"
        // The request is sent before the adapter exists, so showSuccess relies on imgAdapter being
        // set up by setImagAdapter later in this method.
        presenter.getRechargeType()
        setTips()
        setImagAdapter()
        button_payment.setOnClickListener {
            PaymentMode()
        }
        right_text.setOnClickListener {
            OpenLoginActivity(PurchaseDetailsActivity::class.java)
        }
    }

    fun setTips() {
        val content1 = SpannableString("1、充值即代表已阅读并同意《充值服务协议》。")
        val content3 = SpannableString("《充值服务协议》")
        // The agreement title is passed separately from the full sentence, along with a colour
        // resource for getSpannable.
        tips.append(
            TextUtil.getSpannable(
                context, content1, content3, R.color.pwdedite_frame_bg
            )
        )
        val content2 = SpannableString("\n2、比分非购彩平台，钻石一经充值成功，只能用于购买体育APP内的付费内容服务。")
        tips.append(content2)
        val content4 = SpannableString("\n3、钻石只可消费，不可提现或退款。")
        tips.append(content4)
        val content5 = SpannableString("\n4、充值成功后，钻石下发可能存在一定的延迟，请稍作等待。")
        tips.append(content5)
        val content6 = SpannableString("\n5、如充值始终未到账，请及时联系体育客服。")
        tips.append(content6)
        // Opens the recharge service agreement page
        tips.setOnClickListener {
            GarlaRelManager.getAgreementManager().openAgreePage(6)
        }
    }

    fun setImagAdapter() {
        val layoutManager = GridLayoutManager(this, 3)
        imgAdapter = DiamondsAdapter(this, this@WalletActivity)

        recycler.layoutManager = layoutManager
        recycler.adapter = imgAdapter
        // imgList is empty here, so the grid stays blank until showSuccess supplies the packages.
        imgAdapter?.setData(imgList)
        imgAdapter?.notifyDataSetChanged()

    }

    // A value of -1 means no package has been chosen yet, and PaymentMode refuses to open the
    // dialog in that case.
    var mMoneyNumber: Double? = -1.0
    var seller_amount: Double? = -1.0
    var relation_id: Int? = -1

    override fun backPosition(position: Int) {
        // position indexes the adapter's current list, which is the one most recently set by
        // showSuccess.
        mMoneyNumber = imgAdapter?.getData()?.get(position)?.money
        seller_amount = imgAdapter?.getData()?.get(position)?.gold
        relation_id = imgAdapter?.getData()?.get(position)?.id
        // For example, a money value of 6.0 is shown as "立即支付6.0元", because Double.toString keeps
        // the ".0".
        button_payment.setText("立即支付" + mMoneyNumber.toString() + "元")
        button_payment.setEnabled(true)
        // Clearing every flag before setting one keeps exactly one package selected.
        for (bean in imgAdapter?.getData() ?: emptyList()) {
            bean.isSelect = false
        }
        imgAdapter?.getData()?.get(position)?.isSelect = true
        imgAdapter?.notifyDataSetChanged()
    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        // data must be a DiamondsBean, or this cast throws.
        var bean: DiamondsBean = data as DiamondsBean
        // A blank gold value leaves the previous balance text in place. Otherwise the value must
        // parse as a Double.
        if (!bean.gold.isBlank()) gold_tv.text = FormatTools.formatToseparaTow(bean.gold.toDouble())
        imgAdapter?.setData(bean.recharge_package)
        imgAdapter?.notifyDataSetChanged()
    }

    fun PaymentMode() {
        // Before any tap all three values are still -1, so the button does nothing. Null values
        // are treated as -1 as well.
        if ((mMoneyNumber ?: -1.0) < 0) {
            return
        }
        if ((relation_id ?: -1) < 0) {
            return
        }
        if ((seller_amount ?: -1.0) < 0) {
            return
        }
        PaymentModeDialog(
            relation_id ?: 0,
            mMoneyNumber.toString(),
            seller_amount.toString(),
            object : PaymentModeDialog.RegisterSuccessListener {
                // Keeps the order number that the dialog reports back.
                override fun continuenformationI(_order_no: String) {
                    order_no = _order_no
                }

                override fun cancel() {
                }
            }).show(getSupportFragmentManager(), "PaymentModeDialog")
    }

    var order_no: String? = null


    override fun onFailt(code: Int, message: String?) {

    }
}
