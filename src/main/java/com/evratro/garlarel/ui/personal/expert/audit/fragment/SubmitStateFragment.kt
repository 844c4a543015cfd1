package com.evratro.garlarel.ui.personal.expert.audit.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.base.BaseFragmentKt

/**
 * 已提交的
 */
 class SubmitStateFragment(_applyAdbean: ApplyAdbean) : BaseFragmentKt<BaseNullKtPresenter>() {
    val applyAdbean: ApplyAdbean = _applyAdbean

    override fun getContentViewResId(): Int {
        return R.layout.fragment_submit_audit_state
    }

    /**
     * Shown for the SUBMIT status (-1). Only the submit time is known at this stage.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        requireView().findViewById<TextView>(com.evratro.garlarel.R.id.submitTv).text = TimeUtils.getyyyy_MM_dd_HH_mm(applyAdbean.submit_time)

        // The button only closes the host activity. context must be a BaseActivity for this cast.
        requireView().findViewById<RadioButton>(com.evratro.garlarel.R.id.points_tv).setOnClickListener {
            (context as BaseActivity<*>).finish()
        }

        return  contentView
    }

}
