/*
 * Shows the purchased-plans screen by hosting a RecommendFragment in PUR_PROJECT list mode.
 * initView supplies the layout, and initData sets the title and adds the fragment only on a fresh
 * start. When savedInstanceState is non-null, the fragment manager restores the earlier fragment,
 * so adding it again would stack a duplicate.
 */
package com.evratro.garlarel.ui.personal.purchasedproject

import android.os.Bundle
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.RecommendFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

class PurProjectActivity : BaseActivity<BaseNullKtPresenter>() {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pur_project
    }

    override fun initData(savedInstanceState: Bundle?) {
        val textTitle = findViewById<TextView>(R.id.textTitle)
        textTitle.text = "已购方案"
        if (savedInstanceState == null) {
            replaceFragment()
        }
    }

    private fun replaceFragment() {
        val meFragment = RecommendFragment(RecommendFragment.RecommendationListType.PUR_PROJECT)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the change may not survive a restore.
        beginTransaction.add(R.id.purProjectFragmentLay, meFragment, "tag").commitAllowingStateLoss()
    }


}
