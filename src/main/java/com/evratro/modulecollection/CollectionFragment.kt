/*
 * Hosts four favorites pages in a ViewPager under a tab strip, titling each tab through LgTools
 * with the same key the strip receives. setTab stores an outer page index (oneTab) and an inner
 * tab index (twoTab). Before initView runs they are only stored; initView applies them and then
 * sets isInitOk, so later calls move the pager at once. Each page change reports an analytics
 * event, and only the first page shows a bar whose click un-collects matching rows and posts an
 * AttentionRefreshBean.
 */
package com.evratro.modulecollection

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.game.AttentionRefreshBean
import com.garlarel.lib.db.game.ex.DBNowBeanTools
import com.garlarel.lib.event.RefreshUiBean
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.modulecollection.itemfragment.CExpertFragment
import com.evratro.modulecollection.itemfragment.CGameFragment
import com.evratro.modulecollection.itemfragment.CMatchFragment
import com.evratro.modulecollection.itemfragment.CTeamFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import kotlinx.android.synthetic.main.layout_collection_fragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionFragment : BaseFragmentKt<BaseNullKtPresenter>() {

    /**
     * Built in initView; the order of the adds fixes page indices 0 to 3, which onPageSelected,
     * the tab titles and setTab all rely on.
     */
    private var fragmentList: ArrayList<Fragment>? = null
    /**
     * cviewpager_game is usable only after initView, so setTab calls made before then just store
     * the indices.
     */
    private var isInitOk = false
    private val tabs = ArrayList<String>()
    private val tabsKey = ArrayList<String>()
    private var myPosition = 0
    private var viewPagerAdapter: ViewPagerAdapter? = null
    var oneTab = 0
    var twoTab = 0

    fun setTab(oneTab: Int, twoTab: Int) {
        this.oneTab = oneTab
        this.twoTab = twoTab
        if (isInitOk) {
            cviewpager_game.setCurrentItem(this.oneTab)
            setTab()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_collection_fragment
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        fragmentList = ArrayList()
        fragmentList!!.add(CGameFragment())
        fragmentList!!.add(CMatchFragment())
        fragmentList!!.add(CTeamFragment())
        fragmentList!!.add(CExpertFragment())
        // The first page is shown by default, so its event is reported here; onPageSelected
        // reports every later switch.
        FireBaseTools.getInstance().report("Favorites_Match")
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentList, true)
        cviewpager_game.adapter = viewPagerAdapter
        cviewpager_game.pageMargin = 20
        cviewpager_game.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            //第一个条目的位置+当前条目的偏移量的百分比
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                myPosition = position
                // Only page 0 shows the remove bar; swiping to page 2, for example, hides it and
                // reports Favorites_Team.
                if (myPosition == 0) {
                    cgame_clecar_lay.visibility = View.VISIBLE
                } else {
                    cgame_clecar_lay.visibility = View.GONE
                }
                when (position) {
                    0 -> FireBaseTools.getInstance().report("Favorites_Match")
                    1 -> FireBaseTools.getInstance().report("Favorites_League")
                    2 -> FireBaseTools.getInstance().report("Favorites_Team")
                    3 -> FireBaseTools.getInstance().report("Favorites_Tiper")
                }

            }
        })
        // A limit of 5 exceeds the four pages, so all of them stay alive when swiped away.
        cviewpager_game.offscreenPageLimit = 5
        tabs.clear()
        tabsKey.clear()
        tabs!!.add(LgTools.getString("Favorites_Match", "比赛"))
        tabs!!.add(LgTools.getString("Favorites_Event", "赛事"))
        tabs!!.add(LgTools.getString("Favorites_Team", "球队"))
        tabs!!.add(LgTools.getString("Favorites_Expert", "专家"))

        // Keys pair with the tabs entries by position and both arrays go to the strip together, so
        // their order and length must stay equal.
        tabsKey.add("Favorites_Match")
        tabsKey.add("Favorites_Event")
        tabsKey.add("Favorites_Team")
        tabsKey.add("Favorites_Expert")
        cgame_tablayout!!.setViewPager(
            cviewpager_game,
            tabs.toTypedArray(),
            tabsKey.toTypedArray()
        )
        cgame_clecar_lay.setOnClickListener {
            FireBaseTools.getInstance().report("Favorites_Match_RemoveExpire")
            // 取消已结束比赛的收藏
            val list = DBNowBeanTools.getNowBeanDbIsCollect()
            for (db in list) {
                // Only rows with event_status_result 3 are changed; each is written back on its
                // own, with sport_type choosing the DBNowBeanTools writer. The event below is
                // posted even when the list is empty or nothing matched.
                if (db.event_status_result == 3) {
                    db.is_collect = false
                    if (db.sport_type == 1) {
                        DBNowBeanTools.insetColloctionFoot(db)
                    } else {
                        DBNowBeanTools.insetColloctionBaseket(db)
                    }
                }
            }
            EventBus.getDefault().post(
                AttentionRefreshBean(
                    0,
                    false
                )
            )
        }
        // Applies indices set through setTab before the view existed; this must happen before
        // isInitOk turns true.
        cviewpager_game.setCurrentItem(oneTab)
        setTab()
        isInitOk = true
        return contentView
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Hands twoTab only to the page at oneTab, which must implement CollectionTabImpl or the cast
     * throws ClassCastException; an oneTab outside 0..3 matches no page.
     */
    fun setTab() {
        fragmentList!!.forEachIndexed { index, it ->
            if (index == oneTab) {
                (it as CollectionTabImpl).setTab(twoTab)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onEvent(event: RefreshUiBean) {
    }

}
