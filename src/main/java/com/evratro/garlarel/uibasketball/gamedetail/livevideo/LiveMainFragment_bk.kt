/*
 * Hosts the live section of a game detail screen. It watches the activity-scoped
 * BallGameViewModel_bk for the current game and for a scroll fraction, asks the presenter for live
 * tabs, and builds one ChatLiveFragment_bk page per tab in a ViewPager with a SlidingTabLayout.
 * Loading is lazy: firstLoad requests tabs only while isFirstIn is set or no pages exist. It runs
 * when the fragment becomes visible, on a "live" ChildFragmentVisibleEvent, or when game info
 * arrives while the fragment is visible and resumed. A StateView2 shows progress, no-data or
 * content, and its bottom margin follows the scroll fraction.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk
import com.evratro.garlarel.view.StateView2
import com.evratro.mvpbase.mvputils.status.StatusBarUtil
import com.evratro.mvpbase.view.base.BaseFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources

class LiveMainFragment_bk : BaseFragment<LiveMainPresenter_bk?>(), LiveMainCallBack_bk.View {

    /**
     * tabFrags and mTitles are parallel lists: index i of tabFrags was built from mTitles[i], and
     * the pager adapter relies on that.
     */
    private val tabFrags: MutableList<Fragment?> = ArrayList()
    private val mTitles: MutableList<LiveTabBean?> = ArrayList()

    private var fragAdapter: LivePagerAdapter? = null

    /**
     * The latest game info from the view model. Its id is the event id for every tab request, and
     * a change of id triggers a reload.
     */
    var gresp: GameTeamsInfoResp_bk? = null

    /**
     * Cleared only by a successful tab response. A failed request leaves it set, so the next
     * visibility trigger asks again.
     */
    private var isFirstIn = true

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        initStateView()
        val model = ViewModelProvider(requireActivity()).get(BallGameViewModel_bk::class.java)
        model.info.observe(viewLifecycleOwner, object : Observer<GameTeamsInfoResp_bk?> {
            override fun onChanged(respBk: GameTeamsInfoResp_bk?) {
                // ref is true only when a game was already held and the new id differs. The first
                // arrival, with gresp still null, takes the else branch and loads only if the
                // fragment is visible and resumed.
                val ref = gresp != null && gresp?.id != respBk?.id
                gresp = respBk
                if (ref) {
                    requireView().findViewById<StateView2>(R.id.stateView).showProgress()
                    respBk?.let { getData(it.id) }
                } else if (userVisibleHint && isResumed) {
                    firstLoad()
                }
            }
        })
        model.y.observe(viewLifecycleOwner, object : Observer<Float?> {
            override fun onChanged(f: Float?) {
                LogUtil.i(TAG, "onChanged y = ${f!!}")
                val layoutParams = requireView().findViewById<StateView2>(R.id.stateView).layoutParams
                val mlp = layoutParams as ViewGroup.MarginLayoutParams
                // The margin is (header height - top bar height - status bar height) * (1 - f).
                // The taller header is used when home plus away support is at least 5. With a 400
                // px difference and f = 0.25 the margin is 300 px, and it reaches 0 at f = 1.
                mlp.bottomMargin = (((if ((gresp?.home_support?:0) + (gresp?.cust_support?:0) >= 5) BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX else BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX_NOBAR) - BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX - StatusBarUtil.getStatusBarHeight(
                    requireActivity()
                )) * (1 - f)).toInt()
                requireView().findViewById<StateView2>(R.id.stateView).layoutParams = mlp
            }
        })
        return null
    }

    public override fun getContentViewResId()= R.layout.fragment_ballgamedata_bk

    private fun initStateView() {
        requireView().findViewById<StateView2>(R.id.stateView).setBackgroundColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.item_content_bg
            )
        )
        requireView().findViewById<StateView2>(R.id.stateView).showProgress()
        // Retry re-requests with the current game id, and gresp!! throws if no game info has
        // arrived yet.
        requireView().findViewById<StateView2>(R.id.stateView).setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireView().findViewById<StateView2>(R.id.stateView).showProgress()
                getData(gresp!!.id)
            }
        })
    }

    /**
     * Rebuilds both lists and a fresh adapter on every call, so a repeated response replaces the
     * tabs instead of appending to them. tabs!! relies on onTabsSuccess having rejected null
     * first.
     */
    private fun initTopTabs(tabs: List<LiveTabBean?>?) {
        LogUtil.i(TAG, "initTopTabs")
        tabFrags.clear()
        mTitles.clear()
        mTitles.addAll(tabs!!.filterNotNull())
        for (i in mTitles.indices) {
            // match_status_id!! throws for a tab bean without that id.
            tabFrags.add(ChatLiveFragment_bk.getInstance(mTitles[i]!!.match_status_id!!))
        }
        fragAdapter = LivePagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.content_vp).adapter = fragAdapter
        requireView().findViewById<SlidingTabLayout>(R.id.gamedata_top_tabs).setViewPager(requireView().findViewById(R.id.content_vp))
        requireView().findViewById<SlidingTabLayout>(R.id.gamedata_top_tabs).background=
            SkinCompatResources.getDrawable(BaseManager.getInstance()
                .context, R.drawable.bg_data_base_tab)
        requireView().findViewById<SlidingTabLayout>(R.id.gamedata_top_tabs).setTextUnselectColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.forecast_tab_un_tc
            )
        )
        requireView().findViewById<SlidingTabLayout>(R.id.gamedata_top_tabs).setIndicatorColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.forecast_tab_indicator
            )
        )
        requireView().findViewById<SlidingTabLayout>(R.id.gamedata_top_tabs).indicatorCornerRadius = 5f
        // Opens on the last tab; with 3 tabs, currentItem is 2.
        requireView().findViewById<ViewPager>(R.id.content_vp).currentItem = mTitles.size - 1
        // size - 1 keeps every other page alive: 3 tabs give a limit of 2.
        requireView().findViewById<ViewPager>(R.id.content_vp).offscreenPageLimit = mTitles.size - 1
    }

    override fun onTabsSuccess(result: List<LiveTabBean?>?) {
        // This is set even for an empty list, but firstLoad still re-requests while tabFrags is
        // empty.
        isFirstIn = false
        if (result == null || result.size == 0) {
            requireView().findViewById<StateView2>(R.id.stateView).showNoData()
            return
        }
        requireView().findViewById<StateView2>(R.id.stateView).showContentNoAnim()
        initTopTabs(result)
    }

    /**
     * Any failure shows the no-data state. code, message and reqCode are unused, and isFirstIn
     * stays set.
     */
    override fun onReqFaile(code: Int, message: String, reqCode: Int) {
        requireView().findViewById<StateView2>(R.id.stateView).showNoData()
    }

    private fun getData(event_id: Int) {
        presenter!!.getLiveTabs(event_id)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            firstLoad()
        }
    }

    /**
     * EventBus handler that runs on the main thread. Only events whose tabKey is "live" trigger
     * firstLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        if ("live" == event.tabKey) {
            firstLoad()
        }
    }

    fun firstLoad() {
        // Nothing is requested while gresp is null, so an early trigger is skipped until game info
        // arrives.
        if (isFirstIn || tabFrags.size <= 0) {
            gresp?.let { getData(it.id) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the pages makes firstLoad request again after the view is recreated.
        tabFrags.clear()
    }

    /**
     * Pages come from childFragmentManager. Count and items read tabFrags, and each title is
     * match_status from mTitles at the same index. fm!! throws on a null manager.
     */
    private inner class LivePagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return tabFrags.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]!!.match_status
        }

        override fun getItem(position: Int): Fragment {
            return tabFrags[position]!!
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): LiveMainFragment_bk {
            return LiveMainFragment_bk()
        }
    }
}
