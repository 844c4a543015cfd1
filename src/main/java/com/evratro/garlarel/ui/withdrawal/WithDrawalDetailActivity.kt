/*
 * Shows the details of one withdrawal record, identified by an integer id passed in the launch
 * intent. initData colors the title bar and rows, wires the back button, then asks the presenter
 * for the record. The presenter's success callback casts its payload and hands it to showData,
 * which fills the rows and sets the three step icons and connecting lines from the record's
 * status. Colors are read from the skin resources once, when the activity is constructed.
 */
package com.evratro.garlarel.ui.withdrawal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalDetailResp
import com.evratro.garlarel.ui.withdrawal.presenter.WithDrawalDetailPresenter
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.mvpbase.mvputils.ViewUtil
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.span.TextSpanCreater
import kotlinx.android.synthetic.main.activity_with_drawal_detail.*

import skin.support.content.res.SkinCompatResources

class WithDrawalDetailActivity : BaseActivity<WithDrawalDetailPresenter>(), SuccessContract.View {

    companion object {
        var KEY_RECORD_ID = "record_id"
            private set
        /**
         * Callers pass the record id here, and getRecordId later reads it back from the intent
         * extras under the same key.
         */
        fun startToWithDrawalDetailActivity(ctx: Context, record_id: Int) {
            val intent = Intent(ctx, WithDrawalDetailActivity::class.java)
            intent.putExtra(KEY_RECORD_ID, record_id)
            // A non-activity context has no task of its own, so that branch adds
            // FLAG_ACTIVITY_NEW_TASK before starting the screen.
            if (ctx is Activity) {
                (ctx as BaseActivity<*>).openPage(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }


    /**
     * These skin colors are resolved during construction through the shared application context. A
     * skin change made after the screen opens is not reflected in these fields.
     */
    val text_title_color: Int = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color)
    val text_summary_color = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_summary_color)
    val nv_text_chose = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.nv_text_chose)
    val color_logout = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.color_logout)
    val text_slogan_color = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_slogan_color)


    private fun initColors() {
        this.titleBar.setTitleColor(text_title_color)
        this.titleBar.setRightColor(text_summary_color)
        this.amountHte.setTagTvColor(text_title_color)
        this.amountHte.setValueTvColor(text_summary_color)
        this.applyTimeHte.setTagTvColor(text_title_color)
        this.applyTimeHte.setValueTvColor(text_summary_color)
        this.orderHte.setTagTvColor(text_title_color)
        this.orderHte.setValueTvColor(text_summary_color)
        this.bankHte.setTagTvColor(text_title_color)
        this.bankHte.setValueTvColor(text_summary_color)
        this.bankCodeHte.setTagTvColor(text_title_color)
        this.bankCodeHte.setValueTvColor(text_summary_color)
        this.withdrawalStatusHte.setTagTvColor(text_title_color)
        // The status row gets no value color here, because showData picks that color from the
        // status.
        this.serialNumberHte.setTagTvColor(text_title_color)
        this.serialNumberHte.setValueTvColor(text_summary_color)

    }

    override fun initData(savedInstanceState: Bundle?) {
        initColors()

        this.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(v: View) {
            }

            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {

            }

        })
        // The request goes out only after the listener and colors are set, so the reply always
        // lands on a styled screen.
        getData()
    }

    fun getData() {
        // There are two fallbacks to -1: one when the intent has no extras at all (getRecordId
        // returns null), and one from getInt when the key is missing.
        this.getPresenter().getWithdrawalDetail(getRecordId() ?: -1)
    }

    fun showData(data: GetWithDrawalDetailResp) {
        // Only a withdraw_code of exactly "bank" selects the bank-specific labels. Any other
        // value, null included, selects the generic type and account labels.
        this.bankHte.setTagName(if (data.withdraw_code == "bank") "提款银行:" else "提款类型:")
        this.bankCodeHte.setTagName(if (data.withdraw_code == "bank") "银行卡号:" else "账      号:")
        this.amountHte.setTextTvContent(data.withdraw_money.toString() + "元")
        this.applyTimeHte.setTextTvContent(TimeUtils.getyyyy_MM_dd_HH_mm(data.add_time))
        this.orderHte.setTextTvContent(data.order_no)
        this.bankHte.setTextTvContent(data.bank)
        this.bankCodeHte.setTextTvContent(data.card_number)
        this.serialNumberHte.setTextTvContent(data.third_order_no)

        // Status picks the step progress. With 1 or 2, both lines turn solid and the last icon
        // shows ok or fail. With 3, only the first line turns solid and the middle step shows as
        // in progress. Any other value, for example 0, leaves the lines untouched and marks the
        // first step as in progress.
        when (data.status) {
            1 -> {
                this.withdrawalStatusHte.setTextTvContent("提现成功")
                this.resultTv.text = "提现成功"
                // Each line has its layout drawable cleared before the solid color is applied. The
                // safe calls allow the layout to lack these views.
                dotted_line1?.setBackgroundDrawable(null)
                dotted_line2?.setBackgroundDrawable(null)
                dotted_line1?.setBackgroundColor(text_slogan_color)
                dotted_line2?.setBackgroundColor(text_slogan_color)
                this.withdrawalStatusHte.setValueTvColor(text_summary_color)
                step_first_iv.setImageResource(R.mipmap.step_passed)
                step_doing_iv.setImageResource(R.mipmap.step_passed)
                step_end_iv.setImageResource(R.mipmap.step_ok)
            }
            2 -> {
                this.withdrawalStatusHte.setTextTvContent("提现失败")
                this.resultTv.text = "提现失败"
                dotted_line1?.setBackgroundDrawable(null)
                dotted_line2?.setBackgroundDrawable(null)
                dotted_line1?.setBackgroundColor(text_slogan_color)
                dotted_line2?.setBackgroundColor(text_slogan_color)
                this.withdrawalStatusHte.setValueTvColor(color_logout)
                step_first_iv.setImageResource(R.mipmap.step_passed)
                step_doing_iv.setImageResource(R.mipmap.step_passed)
                step_end_iv.setImageResource(R.mipmap.step_fail)

                // The label is set first so that appendSpan adds the remarks after it, in the
                // logout color. This note row is made visible only for failed records.
                this.beizhuTv.text = "备注说明: "
                ViewUtil.appendSpan(beizhuTv,TextSpanCreater.Builder(data.remarks).setColor(SkinCompatResources.getColor(getContext(), R.color.color_logout)).build().create())
                beizhuTv.visibility = View.VISIBLE

            }
            3 -> {
                this.withdrawalStatusHte.setTextTvContent("处理中")
                dotted_line1?.setBackgroundDrawable(null)
                dotted_line1?.setBackgroundColor(text_slogan_color)
                this.withdrawalStatusHte.setValueTvColor(nv_text_chose)
                step_first_iv.setImageResource(R.mipmap.step_passed)
                step_doing_iv.setImageResource(R.mipmap.step_doing)
                step_end_iv.setImageResource(R.mipmap.step_notdo)
            }
            else -> {
                this.withdrawalStatusHte.setTextTvContent("提款申请")
                this.withdrawalStatusHte.setValueTvColor(nv_text_chose)
                step_first_iv.setImageResource(R.mipmap.step_doing)
                step_doing_iv.setImageResource(R.mipmap.step_notdo)
                step_end_iv.setImageResource(R.mipmap.step_notdo)
            }

        }
    }

    /**
     * Failures are ignored, so the rows keep whatever the layout shows by default.
     */
    override fun onFailt(code: Int, message: String?) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_with_drawal_detail
    }

    /**
     * The payload must be a GetWithDrawalDetailResp. A null or different object makes this cast
     * throw.
     */
    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        showData(data as GetWithDrawalDetailResp)
    }

    /**
     * The return value is null only when the intent carries no extras; a missing key yields -1
     * instead.
     */
    fun getRecordId(): Int? {
        return this.intent.extras?.getInt(KEY_RECORD_ID, -1)
    }

}
