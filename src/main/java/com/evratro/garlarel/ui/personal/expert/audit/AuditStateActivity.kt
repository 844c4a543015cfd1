package com.evratro.garlarel.ui.personal.expert.audit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.garlarel.ui.personal.expert.audit.fragment.RefuseStateFragment
import com.evratro.garlarel.ui.personal.expert.audit.fragment.ReviewStateFragment
import com.evratro.garlarel.ui.personal.expert.audit.fragment.SubmitStateFragment
import com.evratro.mvpbase.mvputils.ActivityUtil
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.base.BaseFragmentKt

/** 审核状态 */
class AuditStateActivity : BaseActivity<BaseNullKtPresenter>() {
    companion object {
        val mDataBean = "mDataBean"

        /**
         * ctx must be a BaseActivity, because the page is opened through its openPage.
         */
        fun startActivity(ctx: Context, user_id: ApplyAdbean) {
            val intent = Intent(ctx, AuditStateActivity::class.java)
            intent.putExtra(mDataBean, user_id)
            (ctx as BaseActivity<*>).openPage(intent)
        }
    }

    private var currentFragment: BaseFragmentKt<*>? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The extra must be the ApplyAdbean that startActivity puts under mDataBean, or this cast
        // fails.
        replaceFragment(ActivityUtil.getParcelable(this, mDataBean) as ApplyAdbean)
    }

    private fun replaceFragment(data: ApplyAdbean) {
        // Hide the previous fragment first so only one is visible in auditFragmentlay.
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction()
                .hide(currentFragment!!)
                .commitAllowingStateLoss()
        }
        // Fragments are tagged with the status as text (status 4 gives tag "4"), so a status
        // already shown reuses its fragment instead of adding a second one.
        currentFragment = supportFragmentManager.findFragmentByTag("" + data.status) as BaseFragmentKt<*>?
        if (currentFragment == null) {
            // Status must be one of the StateType values, or no fragment exists before the add
            // below.
            when (data.status) {
                StateType.SUBMIT -> {
                    currentFragment = SubmitStateFragment(data)
                }
                // PENDING_APPROVAL and REVIEW share one fragment class but get separate tags, so
                // each keeps its own instance.
                StateType.PENDING_APPROVAL -> {
                    currentFragment = ReviewStateFragment(data)
                }
                StateType.REVIEW -> {
                    currentFragment = ReviewStateFragment(data)
                }
                StateType.REFUSE -> {
                    currentFragment = RefuseStateFragment(data)
                }
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.auditFragmentlay, currentFragment!!, "" + data.status)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .show(currentFragment!!)
                .commitAllowingStateLoss()
        }
    }

    interface StateType {
        companion object {
            /** 已提交,待审核 */
            val PENDING_APPROVAL = 1
            /** 审核 */
            val REVIEW = 2
            /** 拒绝 */
            val REFUSE = 4
            /** 提交 */
            val SUBMIT = -1
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
      return  R.layout.activity_audit_state
    }
}
