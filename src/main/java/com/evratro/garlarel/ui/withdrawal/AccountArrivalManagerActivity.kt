/*
 * Lists the user's withdrawal methods as rows and lets them bind, edit or unbind each one.
 * initData styles the title bar and asks the presenter for the list, and
 * onGetWithdrawalWayListSuccess caches the response in resp and rebuilds the rows in containerLL
 * through showArrivalList. Bank rows open AddBankActivity. Unchecking a wallet row asks for
 * confirmation and then sends an unbind through presenter.wayBinding with status 1, while
 * onUserAuthorSuccess sends a bind with status 0. onWayBindingSuccess and the ChoseBankBean event
 * both request the list again, and onResume redraws the rows from the cached resp.
 */
package com.evratro.garlarel.ui.withdrawal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.ui.personal.bankcard.AddBankActivity
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp
import com.evratro.garlarel.ui.withdrawal.bean.Receipt
import com.evratro.garlarel.ui.withdrawal.bean.UserAuthorizationResp
import com.evratro.garlarel.ui.withdrawal.presenter.AccountArrivalPresenter
import com.evratro.garlarel.ui.withdrawal.presenter.callback.ArrivalManagerCallBack
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.TextSpanCreater

import java.util.Objects

import kotlinx.android.synthetic.main.activity_account_arrival.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

class AccountArrivalManagerActivity : BaseActivity<AccountArrivalPresenter>(), ArrivalManagerCallBack.View {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_arrival
    }

    /**
     * Both colors are read through SkinCompatResources, so the title bar follows the active skin
     * instead of fixed resource values.
     */
    private fun initColors() {
        titleBar.setTitleColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.text_title_color
            )
        )

        titleBar.setRightColor(SkinCompatResources.getColor(
            BaseManager.getInstance().context,
            R.color.text_summary_color
        ))
    }

    /**
     * The title bar is styled and its listener set before the list request; only the left button
     * acts, and it closes the screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initColors()
        titleBar?.setTitle("到账方式管理")
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {
            }

            override fun onTitleClick(v: View) {
            }

        })
        // The result arrives asynchronously in onGetWithdrawalWayListSuccess, or in onReqFaile on
        // failure.
        getData()


    }

    private fun getData() {
        presenter?.getWithdrawalWayList()
    }

    /**
     * Holds the last list response so onResume can redraw the rows without a request; it stays
     * null until the first successful response.
     */
    var resp: GetWithDrawalWayListResp? = null

    fun showArrivalList(list: List<Receipt>) {
        // Clearing first makes each call replace the rows rather than append to them, since this
        // runs both from the list callback and from onResume.
        containerLL?.removeAllViews()
        list.forEach {
            var itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_account_arrival, null)
            var logoView = itemView.findViewById<ImageView>(R.id.logoIv)
            var titleView = itemView.findViewById<TextView>(com.eldebex.R.id.titleTv)
            var checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
            var line = itemView.findViewById<View>(com.eldebex.R.id.line)

            // Suffix shown after the name of a bound account
            var tailstr = ""
            // For example, a bound bank receipt with binding_number "1234" gets " (尾号1234)", a
            // bound wallet with "abc" gets " (abc)", and an unbound receipt gets an empty suffix.
            tailstr =
                    if (it?.is_binding == 1) {
                        if ("bank" == it?.withdrawal_code) {
                            " (尾号${it?.binding_number})"
                        } else {
                            " (${it?.binding_number})"
                        }
                    } else {
                        ""
                    }


            // Every row starts with the skinned radio drawable and grey text; the bank branch
            // below overrides both the drawable and the text.
            checkBox.buttonDrawable =
                    SkinCompatResources.getDrawable(context, R.drawable.radio_button)
            checkBox.setTextColor(Color.parseColor("#999999"))

            // A bound row shows its name followed by the suffix in the tc_goal_lose color and
            // starts checked, while an unbound row shows only the name and starts unchecked.
            if (it?.is_binding == 1) {
                titleView.text = it.binding_name
                val mspan = TextSpanCreater.Builder(tailstr)
                    .setColor(SkinCompatResources.getColor(context, R.color.tc_goal_lose))
                    .build()
                    .create()
                ViewUtil.appendSpan(titleView, mspan)

                checkBox.text = ""
                checkBox.isChecked = true
            } else {
                titleView.text = it.binding_name
                checkBox.isChecked = false
            }

            // For bank rows the radio is made transparent and a trailing icon is shown with an
            // edit or bind label, so the box reads as a button rather than a toggle.
            when (it?.withdrawal_code) {
                "bank" -> {
                    checkBox.buttonDrawable = ColorDrawable(Color.TRANSPARENT)
                    checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.wode_icon_gengduo, 0)
                    if (it?.is_binding == 1) {
                        checkBox.text = "修改"
                    } else {
                        checkBox.text = "绑定"
                    }

                }
            }

            ImageLoaderHelper.loadImageByGlide(logoView, it.img_url, -1, null)
            // The row's Receipt travels in the tag so the click listener can read the clicked
            // row's data back from the view.
            checkBox?.tag = it
            checkBox?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    var receipt: Receipt = view.tag as Receipt
                    when (receipt?.withdrawal_code) {
                        "bank" -> {
                            // For a bank row the click opens the card page whatever the box's
                            // checked state.
                            openPage(AddBankActivity::class.java)
                        }
                        "weixinpay", "alipay" -> {
                            // Either wallet asks only when the click left the box unchecked, so
                            // checking it again opens no dialog. The cancel path re-checks the box,
                            // undoing the toggle the click already made.
                            if (!(view as CheckBox).isChecked) {
                                ConfirmDialog(this@AccountArrivalManagerActivity, 0)
                                        .setmTitle(if (receipt.withdrawal_code == "weixinpay") "确定解除微信绑定吗?" else "确定解除支付宝绑定吗?")
                                        .setConfirmText("确定")
                                        .setCancelText("取消")
                                        .setContentGravity(Gravity.CENTER)
                                        .setConfirmListener(object : ConfirmDialog.IActionListener {
                                            override fun onAction(dialog: ConfirmDialog?, action: String?) {
                                                dialog?.dismiss()
                                                // Sends an unbind request: empty user id and
                                                // nickname with status 1. onWayBindingSuccess then
                                                // reloads the list.
                                                presenter?.wayBinding(receipt.binding_id, "", receipt.withdrawal_code, 1, "", receipt)
                                            }
                                        })
                                        .setCancellistener(object : ConfirmDialog.IActionListener {
                                            override fun onAction(dialog: ConfirmDialog?, action: String?) {
                                                dialog?.dismiss()
                                                view.isChecked = true
                                            }
                                        })
                                        .show()
                            }
                        }
                    }
                }

            })

            // Bank rows respond to a tap anywhere on the item, with the same destination as the
            // box.
            when (it?.withdrawal_code) {
                "bank" -> {
                    itemView?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            openPage(AddBankActivity::class.java)
                        }

                    })
                }
            }


            containerLL?.addView(itemView)
        }
    }

    override fun onGetWithdrawalWayListSuccess(result: GetWithDrawalWayListResp?) {
        // resp is replaced even when result is null. A null result or list leaves the current rows
        // on screen but clears the cache that onResume relies on.
        resp = result

        result?.list?.let {
            showArrivalList(it)

        }
    }

    override fun onUserAuthorSuccess(result: UserAuthorizationResp?, curReceipt: Receipt) {
        // The nickname becomes binding_number, which the row suffix displays. The bind request
        // uses status 0 and falls back to empty strings; the !! throws if withdrawal_code is null.
        curReceipt.binding_number = result?.nick_name ?: ""
        presenter?.wayBinding(curReceipt.binding_id, result?.user_id ?: "", curReceipt.withdrawal_code!!, 0, result?.nick_name
                ?: "", curReceipt)
    }

    override fun onWayBindingSuccess(result: Objects?, curReceipt: Receipt, status: Int) {
        // The list is requested again for every binding result, so the rows pick up the new bound
        // state for binds and unbinds alike.
        presenter?.getWithdrawalWayList()
        when (curReceipt.withdrawal_code) {
            "weixinpay", "alipay" -> {
                // Only a wallet bind (status 0) shows the single-button notice; hideProgress runs
                // both below and when the notice is dismissed.
                if (status == 0) {
                    val title = if ("alipay" == curReceipt.withdrawal_code) "支付宝账号" else "微信号"
                    ConfirmDialog(this, 0)
                            .setBigTitle("重要提示")
                            .setmTitle(
                                    String.format(
                                            "绑定的%s需已实名，且户名需与实名认证的姓名保持一致，否则转账将失败!",
                                            title
                                    )
                            )
                            .setSingleModel("知道了")
                            .setConfirmListener(object : ConfirmDialog.IActionListener {
                                override fun onAction(dialog: ConfirmDialog?, action: String?) {
                                    dialog?.dismiss()
                                    hideProgress()
                                }

                            })
                            .show()
                }
            }
        }

        hideProgress()
    }

    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        // Progress is hidden on every failure, but only code 104 shows a toast; other codes fail
        // silently here.
        hideProgress()
        if (104 == code) {
            showToast("绑定失败!")
        }
    }

    /**
     * Runs on the main thread and requests the list again whenever a ChoseBankBean is posted, so a
     * bank chosen elsewhere shows up in the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(choseBankBean: ChoseBankBean) {
        getData()
    }


    override fun onResume() {
        super.onResume()
        // Redraws only from the cached response and sends no request. On the first resume, before
        // any response, resp is null and nothing is drawn.
        if (null != resp) {
            if (null != resp!!.list) {
                showArrivalList(resp!!.list!!)
            }
        }
    }
}
