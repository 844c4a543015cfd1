package com.evratro.garlarel.ui.personal.expert.audit.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.expert.application.AuthorAdActivity
import com.evratro.garlarel.ui.personal.expert.application.ExpertAdActivity
import com.evratro.garlarel.ui.personal.expert.application.ExpertApplyActivity
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.base.BaseFragmentKt

/**
 * 拒绝异常页面
 */
class RefuseStateFragment(data: ApplyAdbean) : BaseFragmentKt<BaseNullKtPresenter>() {
    val applyAdbean: ApplyAdbean = data

    override fun getContentViewResId(): Int {
        return R.layout.fragment_refuse_audit_state
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Shows the refusal reason with the submit and decision times, formatted by TimeUtils.
        requireView().findViewById<TextView>(com.evratro.garlarel.R.id.refuseResonTv).text = applyAdbean.reason
        requireView().findViewById<TextView>(com.evratro.garlarel.R.id.submitTv).text = TimeUtils.getyyyy_MM_dd_HH_mm(applyAdbean.submit_time)
        requireView().findViewById<TextView>(com.evratro.garlarel.R.id.refuseTv).text = TimeUtils.getyyyy_MM_dd_HH_mm(applyAdbean.deal_time)

        requireView().findViewById<RadioButton>(com.evratro.garlarel.R.id.points_tv).setOnClickListener {
            // mStateType 2 reopens the author application page, and any other value opens the
            // expert application page. In both cases the host activity then finishes, so Back does
            // not return to this refusal page.
            if(applyAdbean.mStateType == 2)
            context?.let { _context ->
                AuthorAdActivity.startActivity(_context, ExpertApplyActivity.Author_Application)
            }
            else context?.let { _context ->
                ExpertAdActivity.startActivity(_context, "Expert_Application")
            }
            (context as BaseActivity<*>).finish()

        }

        return contentView
    }
}
