/*
 * Shows a screen with a single-column list of package beans and a back button that closes the
 * screen. In initData the back click is wired first, then setAdapter fills mPriceList with
 * placeholder RechargePackageBean entries, builds a MemberManagerAdapter with this activity as its
 * ListenerBack, attaches it to the RecyclerView and hands it the list.
 */
package com.evratro.garlarel.ui.personal.member

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.member.adapter.MemberManagerAdapter
import com.evratro.garlarel.ui.personal.wallet.bean.RechargePackageBean
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity

/**
 *   会员管理
 */
class MemberManageActivity : BaseActivity<MemberPresenter>(), MemberManagerAdapter.ListenerBack {

    /**
     * Stays null until setAdapter runs; the later calls use safe calls, so they would do nothing
     * without an adapter.
     */
    private var mApapter: MemberManagerAdapter? = null
    private val mPriceList = mutableListOf<RechargePackageBean>()

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_manage
    }

    override fun initData(savedInstanceState: Bundle?) {

        findViewById<LinearLayout>(R.id.layoutBack).setOnClickListener {
            finish()
        }

        setAdapter()

    }

    fun setAdapter() {
        // The range 0..2 is inclusive, so three identical beans are added, and each further call
        // appends three more because the list is never cleared.
        for (i in 0..2) {
            val bean = RechargePackageBean(0, 1.0, 2.0, "", false)
            mPriceList.add(bean)
        }

        // A GridLayoutManager with a span count of 1 places one item per row, so the list reads as
        // a single vertical column.
        val linearLayoutManager = GridLayoutManager(this, 1)
        mApapter = MemberManagerAdapter(context, this)
        findViewById<RecyclerView>(R.id.manager_rl).apply {
            layoutManager = linearLayoutManager
            adapter = mApapter
        }
        mApapter?.setData(mPriceList)
        mApapter?.notifyDataSetChanged()
    }

    override fun backPosition(position: Int) {

    }
}
