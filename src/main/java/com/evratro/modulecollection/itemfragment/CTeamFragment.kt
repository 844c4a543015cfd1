/*
 * Hosts the team section of the favorites screen as a two-page ViewPager, with football on page 0
 * and basketball on page 1. Each page is a CTeamItemFragment, and the two are set apart by a
 * boolean flag. Switching pages and the first onResume both send a tab event for the page in
 * myPosition, so the same event names come from two paths. reportFribase sends one access duration
 * event for the whole section, whatever page is shown, and only while GarlaRelManager reports
 * isCollctionTab.
 */
package com.evratro.modulecollection.itemfragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.event.RefreshUiBean
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.modulecollection.CollectionTabImpl
import com.evratro.modulecollection.R
import com.evratro.modulecollection.teamfragment.CTeamItemFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.layout_c_match.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe: 关注 item   球队
 */
class CTeamFragment : BaseFragmentKt<BaseNullKtPresenter>(),CollectionTabImpl {

    override fun getContentViewResId(): Int {
        return R.layout.layout_c_match
    }

    private var viewPagerAdapter: ViewPagerAdapter? = null
    private var titleList: MutableList<String> =
            ArrayList()
    private var fragmentList: MutableList<Fragment> = ArrayList()
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Titles, keys and pages are filled in the same order, so index 0 pairs the MT_Football
        // title and key with the page built with false.
        fragmentList = ArrayList()
        titleList.clear()
        tabsKey.clear()
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, false)

        val string: String? = LgTools.getString("MT_Football", "足球")
        // The !! throws a NullPointerException if LgTools returns null for this key.
        titleList.add(string!!)

        val string1: String? = LgTools.getString("MT_Basketball", "篮球")
        titleList.add(string1!!)

        tabsKey.add("MT_Football")
        tabsKey.add("MT_Basketball")
        // Page 0 gets false and page 1 gets true, which matches the football and basketball
        // titles.
        fragmentList.add(CTeamItemFragment(false))
        fragmentList.add(CTeamItemFragment(true))

        footer_vp.adapter = viewPagerAdapter
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // myPosition is written only here, so setTab also reaches it through this listener
                // when the page changes.
                myPosition = position
                if (position == 0) {
                    FireBaseTools.getInstance().report("Favorites_Team_TabSoccer")

                } else {

                    FireBaseTools.getInstance().report("Favorites_Team_TabBasketBall")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        data_tabLayout.setViewPager(footer_vp,titleList.toTypedArray(),tabsKey.toTypedArray())
        data_tabLayout.notifyDataSetChanged()

        return contentView
    }

    /**
     * These are declared below initView, but Kotlin runs property initializers at construction, so
     * tabsKey already exists when initView clears it.
     */
    private var myPosition= 0
    private val tabsKey =  arrayListOf<String>()
    private var frist =true

    override fun reportFribase(time: Long) {
        // myPosition is not read here, so both pages share one duration event name.
        if(GarlaRelManager.getAppManager().isCollctionTab) {
            val bundle = Bundle()
            bundle.putLong("Favorites_Team_AccessDuration", time)
            FireBaseTools.getInstance().report("Favorites_Team_AccessDuration", bundle)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only the first resume reports, and it sends just the tab event, with no duration.
        if(frist) {
        if (myPosition == 0) {
                FireBaseTools.getInstance().report("Favorites_Team_TabSoccer")
            } else {
                FireBaseTools.getInstance().report("Favorites_Team_TabBasketBall")
            }
        }
        frist =false
    }

    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUiBean) {

    }

    override fun setTab(tab: Int) {
        // ViewPager clamps the index to 0..1. When the page changes, it calls onPageSelected,
        // which updates myPosition and sends the report.
        footer_vp.currentItem = tab
    }



}
