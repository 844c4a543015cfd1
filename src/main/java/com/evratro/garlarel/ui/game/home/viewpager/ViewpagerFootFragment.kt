/*
 * Hosts a two-page football score pager. onCreate builds the child page fragments, and initView
 * attaches them to a ViewPager and a tab strip. Page changes then toggle toolbar icons and report
 * analytics events. The page list must exist before initView or processMessage run, because both
 * read it without checks. Incoming Message objects are passed on to every child page, and Push1003
 * pushes go to the goal notice view.
 */
package com.evratro.garlarel.ui.game.home.viewpager

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.socket.push.Push1003
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.modulelanguage.impl.LgTools
import com.orhanobut.logger.Logger
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.event.FocusTurnEvent
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.garlarel.ui.game.filter.GameFilterActivity
import com.evratro.garlarel.ui.game.home.basefragment.ViewpagerBaseFragment
import com.evratro.garlarel.ui.game.home.pro.ProAllFragment
import com.evratro.garlarel.ui.game.home.pro.now.ProNowFragment
import com.evratro.garlarel.view.GoalNoticeView
import com.evratro.garlarel.view.NotLoginTipBar
import com.evratro.mvpbase.view.base.BaseFragment

import java.util.Date

import skin.support.flycotablayout.widget.SkinSlidingTabLayout

class ViewpagerFootFragment : ViewpagerBaseFragment() {

    /**
     * Tab titles and their language keys are parallel lists: index i of each describes page i, so
     * both must be filled in the same order.
     */
    private val tabs = ArrayList<String>()
    private val tabsKey = ArrayList<String>()

    /**
     * Null until onCreate. It is filled in page order, so index 0 is ProNowFragment and index 1 is
     * ProAllFragment, which toPageSelected and setClick rely on.
     */
    private var fragmentList: MutableList<Fragment>? = null
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Last page reported by onPageSelected; it stays 0 until the user changes page, which matches
     * the pager's first item.
     */
    private var curcentPosition = 0

    override fun getContentViewResId(): Int {
        return R.layout.fragment_football_viewpager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentList = ArrayList()
        fragmentList?.add(ProNowFragment())
        fragmentList?.add(ProAllFragment())
    }


    override fun processMessage(message: Message) {
        // Forwards the message to each page in order. This throws if onCreate has not run yet, and
        // each element must be a BaseFragment or the cast fails.
        for (fragment in fragmentList!!) {
            (fragment as BaseFragment<*>).processMessage(message)
        }
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {

        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, true)
        requireView().findViewById<ViewPager>(R.id.viewpager_game)!!.adapter = viewPagerAdapter
        // ViewPager takes this gap in pixels, not dp.
        requireView().findViewById<ViewPager>(R.id.viewpager_game)!!.pageMargin = 20
        requireView().findViewById<ViewPager>(R.id.viewpager_game)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                curcentPosition = position
                toPageSelected(position)
            }
        })

        // With only two pages, a limit of 5 keeps both page fragments alive while the other one is
        // shown.
        requireView().findViewById<ViewPager>(R.id.viewpager_game)!!.offscreenPageLimit = 5
        // Clearing first stops the lists from doubling when initView runs again on a recreated
        // view, since these fields outlive the view.
        tabs.clear()
        tabsKey.clear()
        tabs.add(LgTools.getString("Bifen_Tab_Instant", "即时"))
        tabs.add(LgTools.getString("Bifen_Tab_All", "全部比赛"))
        tabsKey.add("Bifen_Tab_Instant")
        tabsKey.add("Bifen_Tab_All")

        //添加导航栏数据
        requireView().findViewById<SkinSlidingTabLayout>(R.id.game_tablayout).setViewPager(requireView().findViewById<ViewPager>(R.id.viewpager_game), tabs.toTypedArray(), tabsKey.toTypedArray())

        refreshTablayout()

        setClick()

        // Hidden at start; setLgoinTipBar can show it again.
        requireView().findViewById<NotLoginTipBar>(R.id.login_tipbar)!!.visibility = View.GONE

        return contentView
    }

    override fun refreshTablayout() {
    }

    /**
     * Page 0 shows the index and filter icons and page 1 hides them; any other position only moves
     * the pager. Setting currentItem to the page already selected makes ViewPager return early, so
     * the call from onPageSelected does not loop.
     */
    private fun toPageSelected(position: Int) {
        when (position) {
            0 -> {
                FireBaseTools.getInstance().report("FootballList")
                requireView().findViewById<ImageView>(R.id.game_zhishu_img).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.game_filter_img).visibility = View.VISIBLE
            }
            1 -> {
                FireBaseTools.getInstance().report("FootballList_All")
                requireView().findViewById<ImageView>(R.id.game_zhishu_img).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.game_filter_img).visibility = View.GONE
            }
        }
        requireView().findViewById<ViewPager>(R.id.viewpager_game)!!.currentItem = position
    }

    override fun setLgoinTipBar() {
        // A signed-out user sees the bar, and each call reports one analytics event.
        if (!isSingIN()) {
            FireBaseTools.getInstance().report("Score_UserLogin")
            requireView().findViewById<NotLoginTipBar>(R.id.login_tipbar)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<NotLoginTipBar>(R.id.login_tipbar)!!.visibility = View.GONE
        }
        requireView().findViewById<NotLoginTipBar>(R.id.login_tipbar)!!.setOnNotLoginClickListener {
            // Stores today's date, formatted from epoch seconds, under LOGIN_TIP_BAR when the
            // bar's close action fires.
            SPfUtil.getInstance().setString("LOGIN_TIP_BAR", TimeUtils.getyyyy_MM_dd(Date().time / 1000))
            FireBaseTools.getInstance().report("Score_UserLogin_close")
        }

        val process_oneday = SPfUtil.getInstance().getString("LOGIN_TIP_BAR");
        // When the stored date equals today's, only a verbose log line is written; visibility is
        // not changed here.
        if (TimeUtils.getyyyy_MM_dd(Date().time / 1000) == process_oneday) {
            Logger.v("用户今天选择不提示");
        }
    }

    fun setClick() {
        (requireView().findViewById<ImageView>(R.id.game_filter_img)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var intent = Intent(activity, GameFilterActivity::class.java)
                // Page 0 asks the filter screen for list type 1 and any other page asks for 0.
                // Type 0 separates this button from the index icon, which sends type 1.
                if (curcentPosition == 0) {
                    intent.putExtra("list_type", 1)
                } else {
                    intent.putExtra("list_type", 0)
                }
                intent.putExtra("type", 0)
                startActivity(intent)
                FireBaseTools.getInstance().report("FootballList_All_Filter")
            }
        })
        (requireView().findViewById<ImageView>(R.id.game_zhishu_img)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var intent = Intent(activity, GameFilterActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
                FireBaseTools.getInstance().report("FootballList_Live_Filter")
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }


    override fun currentPageItem(event: FocusTurnEvent) {
        // Ignores indices past the tab count: with two tabs, index 1 switches to the all-matches
        // page and index 2 does nothing.
        if (event.index < tabs.size) {
            requireView().findViewById<ViewPager>(R.id.viewpager_game)!!.currentItem = event.index
        }
    }

    /**
     * Locks on this fragment so that concurrent pushes reach the notice view one at a time.
     */
    @Synchronized
    override fun pasrpushMessage(message: Push1003) {
        requireView().findViewById<GoalNoticeView>(R.id.goalNoticeV)!!.addMsg2List(message)
    }

}
