/*
 * Hosts three transaction-record fragments in a ViewPager with a tab strip, plus a year-month
 * filter shown in right_text. initData builds the pager and shows the current year and month.
 * Picking a date in TimeWheeLviewDialog stores it, and setTime then pushes the same "year-month"
 * string to all three fragments. setTime's casts by index rely on the fragment order fixed in
 * setViewpager.
 */
package com.evratro.garlarel.ui.personal.wallet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garlarel.lib.utils.TimeUtils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.personal.wallet.fragmnet.AccountDetailsFragment
import com.evratro.garlarel.ui.personal.wallet.fragmnet.ConsumptionDetailsFragment
import com.evratro.garlarel.ui.personal.wallet.fragmnet.RechargeDetailsFragment
import com.evratro.garlarel.ui.personal.wallet.presenter.WalletPresenter
import com.evratro.garlarel.view.wheelview.TimeWheeLviewDialog
import com.evratro.mvpbase.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_purchase_details.*
import skin.support.content.res.SkinCompatResources

/**
 * 购买明细
 */
class  PurchaseDetailsActivity : BaseActivity<WalletPresenter>() {
    private val mFragments = ArrayList<Fragment>()
    private val mBaseTitles = arrayOfNulls<String>(3)
    private var adapter: ViewPagerAdapter? = null
    private var mPosition = 0
    /**
     * year and month keep the last chosen filter and seed the dialog's wheels the next time it
     * opens.
     */
    private var year = ""
    private var month = ""
    override fun initView(
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.activity_purchase_details
    }

    override fun initData(savedInstanceState: Bundle?) {
        textTitles.setText("交易明细")
        layoutDate.setOnClickListener {
            //时间选择器
            OpenDateDialog()
        }
        setViewpager()

        year = TimeUtils.getYear().toString() //获取当前年
        month = TimeUtils.getMonth().toString() //获取当前月份

        // Pads single-digit months to two digits, so month 3 becomes "03".
        if (TimeUtils.getMonth() < 10) {
            month = "0" + TimeUtils.getMonth()
        }
        right_text.setText(year + "-" + month)
    }

    ///选择时间
    fun OpenDateDialog() {
        var timeWheeLview = TimeWheeLviewDialog(
            context,
            object : TimeWheeLviewDialog.WheeLviewOperationImp {
                override fun result(_year: String, _month: String) {
                    var date = "$_year-$_month"
                    // Saved so that reopening the dialog starts on this selection.
                    year = _year
                    month = _month
                    setTime(date)
                }
            })
        timeWheeLview.setChoseLeftItem(year)
        timeWheeLview.setChoseRightItem(month)
        timeWheeLview.show()
    }

    /**
     * Each cast assumes the index-to-class order set in setViewpager. A mismatch or a null adapter
     * throws, and the catch only prints it, so the fragments after the failing one are not
     * updated.
     */
    fun setTime(date: String) {
        right_text.text = date
        try {
            (adapter!!.getItem(0) as ConsumptionDetailsFragment).setDate(date)
            (adapter!!.getItem(1) as AccountDetailsFragment).setDate(date)
            (adapter!!.getItem(2) as RechargeDetailsFragment).setDate(date)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun setViewpager() {
        mBaseTitles[0] = "消费记录"
        mBaseTitles[1] = "账户明细"
        mBaseTitles[2] = "充值记录"
        // Indices 0, 1 and 2 must stay in step with mBaseTitles and with the casts in setTime.
        mFragments.add(0, ConsumptionDetailsFragment())
        mFragments.add(1, AccountDetailsFragment())
        mFragments.add(2, RechargeDetailsFragment())
        adapter = ViewPagerAdapter(supportFragmentManager, mFragments, false)
        footer_vp.setAdapter(adapter)
        footer_tablayout.setBackground(SkinCompatResources.getDrawable(this, R.color.colorWhite))
        footer_tablayout.setViewPager(footer_vp, mBaseTitles)
        footer_vp.setCurrentItem(0)
        // With three pages, a limit of 3 keeps all of them loaded while off screen.
        footer_vp.setOffscreenPageLimit(3)
        recordingPosition()
    }


    /**
     * Tracks the selected page index in mPosition; the scroll callbacks are left empty.
     */
    private fun recordingPosition() {
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                mPosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
