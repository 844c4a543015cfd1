/*
 * Shows withdrawal accounts as a bottom dialog with one menu row per Receipt passed to setData,
 * and reports the account the user picks to the listener held by Builder. createView builds the
 * rows from receipt_method and curReceipt. Each row stores its Receipt as its view tag, so the
 * click handler and the binding callback find the data again by walking containerLL's children.
 * onPause sets needRefrsh, and onResume rebuilds the rows when that flag is set. userAuthor turns
 * an authorization code into account details and passes them to wayBinding, which binds on the
 * server, marks the matching rows bound and reports them.
 */
package com.evratro.garlarel.ui.withdrawal

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.ToastUtil
import com.eldebex.R
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.ui.personal.bankcard.AddBankActivity
import com.evratro.garlarel.ui.withdrawal.AccountArrivalDialogFm.CODE.CODE_BANK
import com.evratro.garlarel.ui.withdrawal.AccountArrivalDialogFm.CODE.CODE_WECHAT
import com.evratro.garlarel.ui.withdrawal.AccountArrivalDialogFm.CODE.CODE_ZFB
import com.evratro.garlarel.ui.withdrawal.bean.Receipt
import com.evratro.garlarel.ui.withdrawal.bean.UserAuthorizationResp
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu

import java.util.Objects

import skin.support.content.res.SkinCompatResources

/**
 * Callers get an instance through Builder.build, which passes in the builder that carries the
 * selection listener.
 */
class AccountArrivalDialogFm(builder: Builder? = null) : BaseDialogFragment() {

    companion object {
        private const val TAG = "AccountArrivalDialogFm"
    }

    // 给业务层提供回调接口
    public interface OnSelectImpl {
        fun onSelected(dialog: DialogFragment, receipt: Receipt)
    }

    /**
     * These are compared with Receipt.withdrawal_code. getWithdrawal_type maps them to 1, 2 or 3,
     * and wayBinding uses them to choose whether to show the notice.
     */
    object CODE {
        const val CODE_ZFB = "alipay"
        const val CODE_WECHAT = "weixinpay"
        const val CODE_BANK = "bank"
    }


    /**
     * Every child of this layout is cast to HorizontalCommonMenu and its tag to Receipt, so it may
     * hold only the rows that createView adds.
     */
    var containerLL: LinearLayout? = null
    var curReceipt: Receipt? = null // 当前选中的数据咯
    var builder: Builder? = builder
    /**
     * Filled only through setData, and createView draws one row per entry in list order.
     */
    var receipt_method: MutableList<Receipt> = mutableListOf()

    /**
     * True means the rows may be stale: setData and onPause set it, createView clears it, and
     * onResume rebuilds the rows when it is true.
     */
    var needRefrsh: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no builder to report a choice to, so it closes.
        if (builder == null) dismissAllowingStateLoss()
    }

    public override fun getLocation(): String {
        return BOTTM
    }

    override fun getContentViewResId(): Int {
        return com.evratro.garlarel.R.layout.dialog_account_arrival
    }

    override fun getCloseBtnId(): Int {
        return R.id.closeIv
    }

    override fun initData(view: View): View {
        containerLL = view.findViewById(R.id.containerLL)

        createView()

        return view
    }

    /**
     * Rebuilds every row from scratch, which is how the list is refreshed; removing the old views
     * first keeps rows from appearing twice.
     */
    fun createView() {
        containerLL?.removeAllViews()

        needRefrsh = false


        for (receipt in receipt_method) {

            var menu = HorizontalCommonMenu(requireActivity())


            // A bound bank receipt with binding_number 1234 gives " (尾号1234)" and a bound non-bank
            // one gives " (1234)". is_binding 0 gives a marker that depends on the type, and any
            // other value gives an empty string.
            val postfix = if (receipt.is_binding == 1) {
                if (CODE_BANK == receipt.withdrawal_code) {
                    " (尾号${receipt.binding_number})"
                } else {
                    " (${receipt.binding_number})"
                }
            } else if (receipt.is_binding == 0) {
                if (CODE_BANK == receipt.withdrawal_code) {
                    "(未绑定)"
                } else {
                    "(未添加)"
                }
            } else {
                ""
            }


            // 未绑定
            if (receipt.is_binding != 1) {
                // Unbound rows show the postfix in the item text colour plus a right-hand add
                // action, while bound rows put the name and postfix in a single text.
                menu.setMenuText(receipt.binding_name)
                menu.appendMenuText(
                    postfix, SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.color_item_text)
                )
                menu.setRightText("+添加", Color.parseColor("#3A83F6"))
            } else {
                menu.setMenuText(receipt.binding_name + postfix)
            }



            menu.setMenuLogo(receipt.img_url)

            menu.setRightImge(com.evratro.garlarel.R.mipmap.tssz_icon_open)

            // The tag is the only link from a row view back to its Receipt; both the click handler
            // and wayBinding read it.
            menu.setTag(receipt)

            // With no current selection, each receipt keeps the is_choose it arrived with. Once a
            // selection exists, only receipts sharing its binding_id are marked chosen and all
            // others are cleared.
            if (curReceipt != null) {
                if (receipt.binding_id == curReceipt?.binding_id) {
                    receipt.is_choose = 1
                    curReceipt?.is_choose = 1
                } else {
                    receipt.is_choose = 0
                }
            }




            // The check mark is shown only on a row that is both chosen and bound.
            menu.findViewById<View>(com.evratro.garlarel.R.id.jtIv).visibility =
                if (receipt.is_choose == 1 && receipt.is_binding == 1) View.VISIBLE else View.GONE

            menu.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The clicked view is this row, so its tag is the same receipt object the loop
                    // used.
                    curReceipt = (view?.tag as Receipt)

                    curReceipt?.is_choose = 1

                    // An unbound bank row opens AddBankActivity and leaves the dialog open; when
                    // that page closes, onPause has already set needRefrsh, so onResume redraws
                    // the rows.
                    if (receipt.is_binding == 0) {

                        when (curReceipt?.withdrawal_code) {
                            CODE_BANK -> {
                                (requireActivity() as BaseActivity<*>).openPage(
                                    AddBankActivity::class.java
                                )
                            }
                        }

                    } else {

                        // Walks every row, not just the tapped one, so the check mark moves: the
                        // matching row gains it and every other row loses it.
                        var intValue = containerLL!!.childCount
                        for (i in 0 until intValue) {
                            var menu: HorizontalCommonMenu = containerLL?.getChildAt(i) as HorizontalCommonMenu


                            var receipt: Receipt = menu?.tag as Receipt

                            // Rows match by binding_id, so only the tapped account is marked
                            // and reported, even when several accounts share a code.
                            if (curReceipt?.binding_id == receipt.binding_id) {
                                // The text is rewritten as name(number) and the right-hand action
                                // is cleared, the same form wayBinding uses after a bind.
                                menu.setMenuText(receipt.binding_name + "(" + receipt.binding_number + ")")
                                menu.setRightText("", -1)
                                menu.findViewById<View>(com.evratro.garlarel.R.id.jtIv).visibility = View.VISIBLE

                                // The listener gets the receipt read from the row tag, and the
                                // dialog does not dismiss itself here.
                                builder?.listener?.onSelected(this@AccountArrivalDialogFm, receipt)
                            } else {
                                menu?.findViewById<View>(com.evratro.garlarel.R.id.jtIv)?.visibility = View.GONE
                            }

                        }


                    }
                }
            })
            containerLL?.addView(menu)
        }
    }

    /**
     * After any pause, such as returning from AddBankActivity, the rows are drawn again from
     * receipt_method and curReceipt.
     */
    override fun onResume() {
        super.onResume()
        if (needRefrsh == true) {
            createView()
        }
    }

    override fun onPause() {
        super.onPause()

        needRefrsh = true

    }

    // 1 | 2 | 3
    // 银行卡 | 支付宝 | 微信
    public fun getWithdrawal_type(): Int {
        // With no selection the result is 1, the same as bank or any unknown code; alipay gives 2
        // and weixinpay gives 3.
        val code = curReceipt?.withdrawal_code ?: return 1

        return when (code) {
            CODE_ZFB -> {
                2
            }
            CODE_WECHAT -> {
                3
            }
            else -> {
                // 默认为1
                1
            }
        }
    }

    /**
     * @param code 授权码
     * @param type 授权类型
     */
    fun userAuthor(code: String, type: Int) {
        // curReceipt must be set before this call, because onSuccess dereferences its binding_id
        // and withdrawal_code with !!. The nick_name is written into curReceipt's binding_number,
        // and since that object is also a row tag, the row text that wayBinding builds shows it.
        ExpertRetrofit.userAuthor(
            code,
            type,
            object : DefaultObserver<UserAuthorizationResp>() {
                override fun onSuccess(result: ResponseResult<UserAuthorizationResp>) {
                    LogUtil.i(TAG, "获取支付宝信息成功, 开始绑定支付宝")

                    // 接收返回值
                    curReceipt?.binding_number = result.data.nick_name
                    // binding_key is the user_id returned by the authorization, and status is
                    // always passed as 0.
                    wayBinding(
                        curReceipt?.binding_id!!,
                        result.data.user_id,
                        curReceipt?.withdrawal_code!!,
                        0,
                        result.data.nick_name
                    )
                }

                override fun onException(code: Int, eMsg: String) {
                    LogUtil.i(TAG, "获取支付宝信息失败")
                    ToastUtil.showShort("绑定失败!")
                }
            })
    }

    /**
     *
     * @param binding_id 绑定的id
     * @param binding_key 绑定提现账号信息
     * @param withdrawal_code 提现方式 bank | alipay | weixinpay
     * @param status 状态
     * @param binding_name 绑定的户名
     */
    fun wayBinding(
        binding_id: Int,
        binding_key: String,
        withdrawal_code: String,
        status: Int,
        binding_name: String,
    ) {
        (activity as BaseActivity<*>?)?.showProgress("")

        // The progress shown above is hidden on failure, on success without a notice, when the
        // notice is acknowledged, or in onDestroyView.
        ExpertRetrofit.wayBinding(
            binding_id,
            binding_key,
            withdrawal_code,
            status,
            binding_name,
            object : DefaultObserver<Objects>() {
                override fun onSuccess(result: ResponseResult<Objects>) {
                    var intValue = containerLL!!.childCount
                    for (i in 0 until intValue) {
                        var menu: HorizontalCommonMenu = containerLL?.getChildAt(i) as HorizontalCommonMenu


                        var receipt: Receipt = menu?.tag as Receipt

                        // Rows are matched by withdrawal_code here, so every row with that code is
                        // marked bound, gets the check mark and is reported to the listener, once
                        // per match.
                        if (withdrawal_code == receipt.withdrawal_code) {
                            receipt.is_binding = 1
                            menu.setMenuText(receipt.binding_name + "(" + receipt.binding_number + ")")
                            menu.setRightText("", -1)

                            menu.findViewById<View>(com.evratro.garlarel.R.id.jtIv).visibility = View.VISIBLE

                            builder?.listener?.onSelected(this@AccountArrivalDialogFm, receipt)
                        } else {
                            menu?.findViewById<View>(com.evratro.garlarel.R.id.jtIv)?.visibility = View.GONE
                        }

                    }

                    // Closed before the answer came: onDestroyView has hidden the progress, and
                    // there is no page left to show the notice on.
                    if (!isAdded) return

                    // 如果是微信或者是支付宝，提示需已实名认证
                    if (withdrawal_code == CODE_WECHAT || withdrawal_code == CODE_ZFB) {

                        // Only the label in the notice changes between the two wallet types.
                        var str = "支付宝账号"
                        if (withdrawal_code == CODE_WECHAT) {
                            str = "微信号"
                        }

                        ConfirmDialog(
                            requireActivity() as Activity?,
                            0
                        )
                            .setBigTitle("重要提示")
                            .setmTitle(
                                String.format(
                                    "绑定的%s需已实名，且户名需与实名认证的姓名保持一致，否则转账将失败!", str
                                )
                            )
                            .setSingleModel("知道了")
                            .setConfirmListener(object : ConfirmDialog.IActionListener {
                                // The progress stays visible under the notice and is hidden only
                                // when the notice is acknowledged.
                                override fun onAction(dialog: ConfirmDialog?, data: String?) {
                                    dialog?.dismiss()
                                    (requireActivity() as BaseActivity<*>).hideProgress()
                                }
                            })
                            .show()

                    } else {
                        (requireActivity() as BaseActivity<*>).hideProgress()
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    (activity as BaseActivity<*>?)?.hideProgress()
                    ToastUtil.showShort("绑定失败!")
                }
            })
    }


    /**
     * An empty list is ignored and the current rows stay. Otherwise the entries are copied into
     * receipt_method and needRefrsh is set, so the next onResume redraws the rows.
     */
    public fun setData(receipt_method: List<Receipt>) {
        if (receipt_method.isNotEmpty()) {
            this.receipt_method.clear()
            this.receipt_method.addAll(receipt_method)

            this.needRefrsh = true
        }
    }

    /**
     * Carries only the listener; build passes this Builder to the dialog, which keeps it as
     * builder.
     */
    public class Builder {

        var listener: OnSelectImpl? = null

        public fun setOnSelectImpl(listener: OnSelectImpl): Builder {
            this.listener = listener

            return this
        }

        public fun build(): AccountArrivalDialogFm {
            return AccountArrivalDialogFm(this)
        }

    }

    /**
     * Hides the progress when the view is destroyed, so a wayBinding call still in flight does not
     * leave the progress showing over the activity.
     */
    override fun onDestroyView() {
        (requireActivity() as BaseActivity<*>).hideProgress()

        super.onDestroyView()
    }
}
