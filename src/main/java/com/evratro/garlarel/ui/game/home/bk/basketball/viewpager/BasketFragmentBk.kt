/*
 * Shows two BasketItemFragmentBk pages, built with arguments 2 and 3, in a ViewPager with a
 * sliding tab strip whose labels come from LgTools with built-in fallback text. onCreate creates
 * fragmentList, then initView fills the pages and tab texts before initViewPager attaches the
 * adapter, the tab layout and the filter button. The page-change listener and the filter click
 * handler share myPosition, which chooses the page, the analytics event and the list_type extra
 * sent to GameFilterActivityBk. EventBus login-check events show or hide the not-logged-in tip
 * bar.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.viewpager

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import skin.support.flycotablayout.widget.SkinSlidingTabLayout
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.event.RefreshUiBean
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.filter.GameFilterActivityBk
import com.evratro.garlarel.ui.game.home.bean.LoginCheckBean
import com.evratro.garlarel.ui.game.home.bk.basketball.basefragment.ViewpagerBaseFragmentBk
import com.evratro.garlarel.ui.game.home.bk.basketball.fragment.BasketItemFragmentBk
import com.evratro.garlarel.view.NotLoginTipBar
import com.evratro.mvpbase.routing.TabEvent

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 各个赛事的viewpager
 */
class BasketFragmentBk: ViewpagerBaseFragmentBk(){

    /**
     * Created in onCreate and filled in initView, so onCreate must run first; index 0 is the
     * popular page and index 1 the all page, matching the order of tabs.
     */
    private var fragmentList: MutableList<Fragment>? = null
    /**
     * Starts at 0 and changes only in onPageSelected; the filter click reads it to choose the page
     * and the list_type.
     */
    private var myPosition = 0
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * tabs and tabsKey are parallel: the display text and its language key share an index and are
     * passed together to setViewPager.
     */
    private val tabs  = arrayListOf<String>()
    private val tabsKey  = arrayListOf<String>()
    /**
     * Stays true until the first onResume, so the live-list event is reported once per fragment
     * instance.
     */
    private var frist = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentList = ArrayList()
    }

    override fun getContentViewResId() = R.layout.fragment_football_viewpager_bk

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // The order of these adds sets the page indices that myPosition and the tab arrays rely
        // on.
        fragmentList?.add(BasketItemFragmentBk(2))
        fragmentList?.add(BasketItemFragmentBk(3))

        tabs.add(LgTools.getString("Bifen_Tab_Popular_Matches", "热门赛事"))
        tabs.add(LgTools.getString("Bifen_Tab_All", "全部比赛"))
        tabsKey.add("Bifen_Tab_Popular_Matches")
        tabsKey.add("Bifen_Tab_All")

        initViewPager()
        return contentView
    }

     fun initViewPager() {

        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, true)
        requireView()!!.findViewById<ViewPager>(R.id.viewpager_game).adapter = viewPagerAdapter
        requireView()!!.findViewById<ViewPager>(R.id.viewpager_game).pageMargin = 20
        requireView()!!.findViewById<ViewPager>(R.id.viewpager_game).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    myPosition = position
                    if (myPosition == 1) {
                        FireBaseTools.getInstance().report("BaskballList_All")
                    } else if (myPosition == 0) {
                        FireBaseTools.getInstance().report("BaskballList_Hot")
                    }
                }
            })
        // A limit of 5 exceeds the two pages, so once both pages are created they stay attached
        // while swiping.
        requireView()!!.findViewById<ViewPager>(R.id.viewpager_game).offscreenPageLimit = 5

        // The tab strip takes one title and one key per page, so both arrays must match
        // fragmentList in length and order.
        requireView()!!.findViewById<SkinSlidingTabLayout>(R.id.game_tablayout).setViewPager(requireView()!!.findViewById<ViewPager>(R.id.viewpager_game), tabs.toTypedArray(), tabsKey.toTypedArray())


        onViewClicked()
    }

    override fun onResume() {
        super.onResume()
        if (frist) {
            FireBaseTools.getInstance().report("BaskballList_Live")
        }
        frist = false
    }

    fun onViewClicked() {
        requireView()!!.findViewById<ImageView>(R.id.game_filter_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Every page resets its time before the current page's getTime runs; the cast
                // expects every entry to be a BasketItemFragmentBk and throws ClassCastException
                // otherwise.
                for (fragment in fragmentList!!) {
                    (fragment as BasketItemFragmentBk).resetTime()
                }
                val fragment: BasketItemFragmentBk = fragmentList?.get(myPosition) as BasketItemFragmentBk
                fragment.getTime()

                val intent = Intent(activity, GameFilterActivityBk::class.java)
                // The mapping is crossed: page 0 (popular) sends list_type 1, and any other page
                // sends 0.
                if (myPosition == 0) {
                    intent.putExtra("list_type", 1)
                    FireBaseTools.getInstance().report("BaskballList_Hot_Filter")
                } else {
                    intent.putExtra("list_type", 0)
                    FireBaseTools.getInstance().report("BaskballList_All_Filter")
                }
                intent.putExtra("type", 0)
                startActivity(intent)
            }
        })
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCom(event : LoginCheckBean?) {
        setLgoinTipBar()
    }

    fun setLgoinTipBar() {
        // Current time in whole seconds, the unit TimeUtils.getyyyy_MM_dd is given here.
        val time = Date().time / 1000

        if(!isSingIN()) {
            requireView()!!.findViewById<NotLoginTipBar>(R.id.login_tipbar).visibility = View.VISIBLE
        } else {
            requireView()!!.findViewById<NotLoginTipBar>(R.id.login_tipbar).visibility = View.GONE
        }

        // Each call replaces the click listener; a click stores today's date, formatted from
        // seconds, under LOGIN_TIP_BAR.
        requireView()!!.findViewById<NotLoginTipBar>(R.id.login_tipbar).setOnNotLoginClickListener { b->
            SPfUtil.getInstance().setString("LOGIN_TIP_BAR", TimeUtils.getyyyy_MM_dd(Date().time / 1000))
        }

        // The stored string is compared with today's date formatted the same way.
        val bartime = SPfUtil.getInstance().getString("LOGIN_TIP_BAR")
        if(TimeUtils.getyyyy_MM_dd(time) == bartime) {

        }



    }
    override fun currentPageItem(event: TabEvent) {
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUiBean) {
    }
}
