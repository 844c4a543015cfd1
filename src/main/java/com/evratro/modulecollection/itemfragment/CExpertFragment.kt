/*
 * Hosts the expert section of the favorites screen as a two-page ViewPager, with plans for sale on
 * page 0 and experts on page 1, under a tab strip. Each child page reports its item count back
 * through a CountImpl callback. The fragment keeps that count in a field and rewrites the matching
 * tab title. A FollowCountBean event rewrites both titles again from the stored counts. Page
 * changes and the first onResume send an analytics event that names the visible page.
 */
package com.evratro.modulecollection.itemfragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.collection.FollowCountBean
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.event.RefreshUiBean
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.modulecollection.CollectionTabImpl
import com.evratro.modulecollection.R
import com.evratro.modulecollection.expertfragment.CExpertItemFragment
import com.evratro.modulecollection.planfragment.CPlantemFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.layout_c_match.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CExpertFragment : BaseFragmentKt<BaseNullKtPresenter>(), CollectionTabImpl {

    //expert计个数
    private var expertCount: Int = 0

    //plan计个数
    private var planCount: Int = 0

    override fun getContentViewResId(): Int {
        return R.layout.layout_c_match
    }

    private var viewPagerAdapter: ViewPagerAdapter? = null
    private var titleList: MutableList<String> =
            ArrayList()
    private var fragmentList: MutableList<Fragment> = ArrayList()

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // titleList, tabsKey and fragmentList are filled in the same order, so index 0 is the plan
        // page and index 1 the expert page across titles, keys and pages. A reorder must change
        // all three and the two set*Count methods, which address titles by index.
        fragmentList = ArrayList()
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, false)

        titleList.clear()
        val string: String? = LgTools.getString("Favorites_Expert_Plans_for_sale", "在售方案")
        // The !! throws a NullPointerException if LgTools returns null for this key.
        titleList.add(string!!)

        val string1: String? = LgTools.getString("Favorites_Expert", "专家")
        titleList.add(string1!!)

        tabsKey.clear()
        tabsKey.add("Favorites_Expert_Plans_for_sale")
        tabsKey.add("Favorites_Expert")
        //在售查询
        fragmentList.add(CPlantemFragment(object : CPlantemFragment.CountImpl {
            // Callback from the plan page: store the count first, so a later FollowCountBean event
            // can replay it, then rewrite tab 0's title.
            override fun count(count: Int) {
                planCount = count
                setPlanCount(planCount)
            }

        }))
        //专家查询
        fragmentList.add(CExpertItemFragment(object : CExpertItemFragment.CountImpl {
            override fun count(count: Int) {
                expertCount = count
                setExpertCount(expertCount)
            }

        }))

        footer_vp.adapter = viewPagerAdapter
        // With only two pages, a limit of 2 keeps both pages alive. The page that is not on screen
        // can therefore still deliver its count to its tab title.
        footer_vp.offscreenPageLimit = 2
        footer_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Remembered so that onResume can report the page that is showing.
                myPosition= position
                if (position == 0) {
                    FireBaseTools.getInstance().report("Favorites_Tiper_Scheme")
                } else {
                    FireBaseTools.getInstance().report("Favorites_Tiper_Person")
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
    override fun onResume() {
        super.onResume()

        // Only the first onResume reports. After that, events come only from onPageSelected when
        // the page changes.
        if(frist) {
            if (myPosition == 0) {
                FireBaseTools.getInstance().report("Favorites_Tiper_Scheme")
            } else {
                FireBaseTools.getInstance().report("Favorites_Tiper_Person")
            }
        }
        frist =false
    }
    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {

    }

    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUiBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowCountBean?) {
        // Redraws both titles from the stored counts; no page is queried.
        setPlanCount(planCount)
        setExpertCount(expertCount)
    }

    override fun setTab(tab: Int) {
        // ViewPager clamps the index to 0..1. When the page changes, it calls onPageSelected,
        // which updates myPosition and sends the report.
        footer_vp.currentItem = tab
    }

    /**
     * 改变 每个tab 的名字
     */
    private fun setPlanCount(count: Int) {
        // Example: a count of 3 gives the label followed by (3). A count of 0 shows the bare
        // label, so an empty list never shows (0).
        if (count == 0) {

            data_tabLayout.getTitleView(0).text = LgTools.getString("Favorites_Expert_Plans_for_sale", "在售方案")

        } else {

            data_tabLayout.getTitleView(0).text = LgTools.getString("Favorites_Expert_Plans_for_sale", "在售方案") + "(" + count + ")"

        }
    }

    private fun setExpertCount(count: Int) {
        if (count == 0) {

            // Same rule as setPlanCount, applied to title index 1.
            data_tabLayout.getTitleView(1).text = LgTools.getString("Favorites_Expert", "专家")

        } else {

            data_tabLayout.getTitleView(1).text = LgTools.getString("Favorites_Expert", "专家") + "(" + count + ")"

        }
    }


}
