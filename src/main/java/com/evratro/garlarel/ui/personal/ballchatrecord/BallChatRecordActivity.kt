/*
 * Hosts two BallChatRecordFragment tabs in one container and gives them a shared year-and-month
 * filter. initData recovers fragments already held by the manager under the tags ballchat_0 and
 * ballchat_1, sets their type to index + 1, shows the first tab and then posts the all-months
 * filter. selectTab keeps the fragments array matched to the manager: it hides every existing tab,
 * adds the chosen one under its tag on first use, and shows it in one transaction.
 */
package com.evratro.garlarel.ui.personal.ballchatrecord

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.evratro.garlarel.R
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

/**
 * Ball-chat history, opened from the Me page. Two tabs host BallChatRecordFragment for football
 * (sport type 1) and basketball (2); the year and month filter reaches both fragments through the
 * activity-scoped BallChatRecordViewModel ("0", "0" = all months).
 */
class BallChatRecordActivity : BaseActivity<BaseNullKtPresenter>() {

    /**
     * Slot index equals tab index; the sport type each fragment gets is index + 1.
     */
    private val fragments = arrayOfNulls<Fragment>(2)
    private lateinit var viewModel: BallChatRecordViewModel

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ballchat_record
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.textTitle).setText(R.string.msg_ballchat_record)
        findViewById<View>(R.id.layoutBack).setOnClickListener { finish() }
        // The model is scoped to this activity, so it lives as long as the activity and not as
        // long as one fragment.
        viewModel = ViewModelProvider(this).get(BallChatRecordViewModel::class.java)
        findViewById<View>(R.id.ballchat_football_tab).setOnClickListener { selectTab(0) }
        findViewById<View>(R.id.ballchat_basketball_tab).setOnClickListener { selectTab(1) }
        findViewById<TextView>(R.id.ballchat_date_tv).setOnClickListener { showDatePicker() }
        // A missing tag gives null, so that slot stays empty until selectTab creates it; a found
        // fragment has its type set again.
        for (i in fragments.indices) fragments[i] = (supportFragmentManager.findFragmentByTag("ballchat_$i") as BallChatRecordFragment?)?.also { it.type = i + 1 }
        selectTab(0)
        // Posted after the first tab is added, so the filter is set through the shared model and
        // reaches the fragments that way.
        viewModel.setInfo(YYparam("0", "0"))
    }

    private fun selectTab(index: Int) {
        findViewById<View>(R.id.ballchat_football_tab).isSelected = index == 0
        findViewById<View>(R.id.ballchat_basketball_tab).isSelected = index == 1
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        var fragment = fragments[index]
        if (fragment == null) {
            // Tab 1 gives sport type 2, basketball.
            fragment = BallChatRecordFragment.getInstance(index + 1)
            fragments[index] = fragment
            // The tag lets initData find this fragment again after the activity is recreated.
            transaction.add(R.id.ballchat_container, fragment, "ballchat_$index")
        }
        transaction.show(fragment).commitAllowingStateLoss()
    }

    /**
     * The chosen year and month (the day is ignored) replace the filter of both tabs.
     */
    private fun showDatePicker() {
        val calendar = java.util.Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, _ ->
            findViewById<TextView>(R.id.ballchat_date_tv).text = "$year-${month + 1}"
            viewModel.setInfo(YYparam(year.toString(), (month + 1).toString()))
        }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), 1).show()
    }
}
