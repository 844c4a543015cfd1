/*
 * Hosts the match section of the favorites screen as a two-page ViewPager, with football on page 0
 * and basketball on page 1. Each page is a CMatchItemFragment, and the two are told apart by a
 * boolean flag. The selected page is kept in myPosition, which both the page listener and the
 * reporting code read to choose between football and basketball events. reportFribase sends a
 * given access duration under the current page's event. The first onResume sends a tab event
 * together with a duration from visiableTime().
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
import com.evratro.modulecollection.matchfragment.CMatchItemFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.layout_c_match.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe: 关注 item        赛事
 */
class CMatchFragment : BaseFragmentKt<BaseNullKtPresenter>(),CollectionTabImpl {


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
        // Page 0 is built with false and page 1 with true; the titles above pair them with
        // football and basketball.
        fragmentList.add(CMatchItemFragment(false))
        fragmentList.add(CMatchItemFragment(true))

        footer_vp.adapter = viewPagerAdapter
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // myPosition is written only here, so it changes only when ViewPager reports a new
                // page, whether from a swipe or from setTab.
                myPosition = position
                if (position == 0) {
                    FireBaseTools.getInstance().report("Favorites_League_Football")

                } else {

                    // Any position other than 0 is reported as basketball.
                    FireBaseTools.getInstance().report("Favorites_League_Baskball")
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
     * Reports the duration under the current tab's event, and only while GarlaRelManager reports
     * isCollctionTab. Any index other than 0 counts as basketball.
     */
    override fun reportFribase(time: Long) {
        if (myPosition == 0) {
            if(GarlaRelManager.getAppManager().isCollctionTab) {
                val bundle = Bundle()
                // The bundle uses the event name as its key and carries time unchanged.
                bundle.putLong("Favorites_League_Football_AccessDuration", time)
                FireBaseTools.getInstance().report("Favorites_League_Football_AccessDuration",bundle)
            }
        } else {

            if(GarlaRelManager.getAppManager().isCollctionTab) {
                val bundle = Bundle()
                bundle.putLong("Favorites_League_Baskball_AccessDuration", time)
                FireBaseTools.getInstance().report("Favorites_League_Baskball_AccessDuration", bundle)
            }
        }
    }

    /**
     * These are declared below initView, but Kotlin runs property initializers at construction, so
     * tabsKey already exists when initView clears it.
     */
    private var myPosition= 0
    private val tabsKey =  arrayListOf<String>()
    private var frist =true
    override fun onResume() {
        super.onResume()
        // On the first resume only, sends the tab event and a duration from visiableTime() for the
        // page in myPosition. That value is still 0 unless a swipe or setTab ran first. Unlike
        // reportFribase, this path does not check isCollctionTab.
        if(frist) {
            if (myPosition == 0) {
                FireBaseTools.getInstance().report("Favorites_League_TabSoccer")
                val bundle = Bundle()
                bundle.putLong("Favorites_League_Football_AccessDuration", visiableTime())
                FireBaseTools.getInstance().report("Favorites_League_Football_AccessDuration",bundle)
            } else {
                FireBaseTools.getInstance().report("Favorites_League_TabBasketBall")
                val bundle = Bundle()
                bundle.putLong("Favorites_League_Baskball_AccessDuration", visiableTime())
                FireBaseTools.getInstance().report("Favorites_League_Baskball_AccessDuration", bundle)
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
