/*
 * Shows a match's index data as a tab strip over a ViewPager, with one PanFragment2 page for each
 * entry the presenter returns. The activity-scoped BallGameViewModel supplies the event id, and
 * getData asks the presenter for that id's entries. The callback then rebuilds the page, title and
 * id lists, rebinds the tabs, passes the list to GameExponetialViewModel2 and attaches a page
 * listener that reports analytics by entry id. refreshView shows or hides the tabs and content,
 * and failures or empty results fall back to the hidden state. The same tabFrags list object is
 * handed to the adapter and to notView, so it is cleared and refilled in place.
 */
package com.evratro.garlarel.ui.ballgame.index2

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.utils.Utils
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.index.presenter.GameExponentialCallBack
import com.evratro.garlarel.ui.ballgame.index.presenter.GameExponentialPresenter
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew
import com.evratro.garlarel.ui.ballgame.index2.viewmodel.GameExponetialViewModel2
import com.evratro.garlarel.ui.course.rank.viewpager.ViewPagerAdapter
import com.evratro.mvpbase.view.base.BaseFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_ballgame_index.*

import skin.support.content.res.SkinCompatResources

class GameIndexFragment2 : BaseFragment<GameExponentialPresenter>(),
    GameExponentialCallBack.View {
    /**
     * Index i in tabFrags, mTitles and panIds always describes the same tab, because all three are
     * cleared and filled together.
     */
    private val tabFrags: MutableList<Fragment> by lazy { ArrayList() }
    private val mTitles: MutableList<String> by lazy { ArrayList() }
    private val panIds: MutableList<Int> by lazy { ArrayList() }
    /**
     * Stays 0 until match info arrives, and getData treats any value <= 0 as having no data to
     * load.
     */
    private var event_id: Int = 0
    /**
     * Last selected page index, reapplied after a rebuild so the user stays on the same tab
     * position.
     */
    private var position: Int = 0
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Kept so the previous listener can be removed before a new one is added; without this, each
     * rebuild would stack another listener and report every page change once per listener.
     */
    private var pageReportListener: ViewPager.OnPageChangeListener? = null
    var exponetialVM: GameExponetialViewModel2? = null


    companion object {
        fun getInstance(): GameIndexFragment2 = GameIndexFragment2()
    }

    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("MatchDetail_Football_TabIndex_AccessDuration", time)
        FireBaseTools.getInstance()
            .report("MatchDetail_Football_TabIndex_AccessDuration", bundle)
    }

    /**
     * initViewModel runs before initFragemnt, so its first getData finds viewPagerAdapter still
     * null; refreshView tolerates this through the safe call.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        initViewModel()
        initRefreshLayout()
        initFragemnt()
        return contentView
    }

    private fun initViewModel() {
        val model = ViewModelProvider(
            requireActivity()
        ).get(BallGameViewModel::class.java)
        model.info.observe(viewLifecycleOwner, object : Observer<GameTeamsInfoResp?> {
            override fun onChanged(resp: GameTeamsInfoResp?) {
                // Only a new id triggers loading, and only when no pages exist yet. If the id
                // changes after pages were built, event_id is updated but the old pages stay until
                // getData is called again by the retry view or a page's PanRefresh.
                if (event_id != resp!!.id) {
                    event_id = resp.id
                    if (tabFrags.isEmpty()) {
                        getData()
                    }
                }
            }
        })
        // Unconditional load at setup. After the view is recreated, event_id survives, so the
        // observer alone would not reload; this call does.
        getData()

        // Activity scope lets the pages read the same list that onGameExponentialCallBack stores.
        exponetialVM =
            ViewModelProvider(requireActivity()).get(GameExponetialViewModel2::class.java)

    }

    private fun initRefreshLayout() {
        // The retry click reloads using whatever event_id is current.
        notView.bindingParentViewAndDate(
            null, tabFrags,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View?) {
                    getData()
                }
            }
        )
    }

    //初始化Fragment
    private fun initFragemnt() {
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, tabFrags, true)
        content_vp.adapter = viewPagerAdapter
        content_vp.pageMargin = 20
        // Keeps up to five pages on each side of the current one alive, so swiping back does not
        // recreate them.
        content_vp.offscreenPageLimit = 5
        content_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(index: Int) {
                // Saved so onGameExponentialCallBack can restore this page after the lists are
                // rebuilt.
                position = index


            }
        })
    }

    private fun getData() {
        try {
            // For example, before any match info arrives event_id is 0, so the tabs are hidden and
            // no request is sent.
            if (event_id <= 0) {
                refreshView(0)
                return
            }
            presenter.exponential(event_id)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onGameExponentialCallBack(resp: List<GameExponentialBeanNew>?) {
        try {
            // The lists are not cleared here, so the previous pages remain in the adapter, only
            // hidden.
            if (resp == null || resp.size == 0) {
                refreshView(0)
                return
            }
            tabFrags.clear()
            mTitles.clear()
            panIds.clear()
            //Fragment页添加动态
            for (gebn in resp) {
                panIds.add(gebn.id)
                mTitles.add(gebn.tn)
                // The callback lets any page trigger a reload of every tab for the current event.
                tabFrags.add(PanFragment2(gebn,object :PanRefresh{
                    override fun refresh() {
                        getData()
                    }

                }))
            }
            // The adapter is notified before setViewPager so the tab layout reads the new page
            // count.
            viewPagerAdapter?.notifyDataSetChanged()
            index_top_tabs.setViewPager(
                content_vp, mTitles.toTypedArray()
            )

            //修改Tabs切换样式
            index_top_tabs.setDividerColor(
                SkinCompatResources.getColor(
                    BaseManager.getInstance().context,
                    R.color.tab_divider
                )
            )
            index_top_tabs.setTextUnselectColor(
                SkinCompatResources.getColor(
                    BaseManager.getInstance().context,
                    R.color.forecast_tab_un_tc
                )
            )
            index_top_tabs.setTextSelectColor(Color.parseColor("#ffffff"))
            index_top_tabs.setIndicatorColor(
                SkinCompatResources.getColor(
                    BaseManager.getInstance().context,
                    R.color.forecast_tab_indicator
                )
            )
            index_top_tabs.setIndicatorCornerRadius(
                Utils.dipToPx(
                    BaseManager.getInstance().context,
                    1f
                ).toFloat()
            )
            index_top_tabs.notifyDataSetChanged()
            // ViewPager clamps this index to the last page when the new list is shorter.
            content_vp.currentItem = position
            refreshView(1)


            //向共享ViewModel传递数据
            exponetialVM?.setInfo(resp)

            //Fragment页面滑动监听
            pageReportListener?.let { content_vp.removeOnPageChangeListener(it) }
            pageReportListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    try {
                        // For example, a page whose entry id is 2 reports the 1X2 event, while ids
                        // other than 1, 2 or 3 report nothing. The try block covers an index
                        // beyond panIds.
                        if (panIds.get(position) == 1) {
                            FireBaseTools.getInstance()
                                .report("MatchDetail_Football_TabSummary_Index_Handicap")
                        } else if (panIds.get(position) == 2) {
                            FireBaseTools.getInstance()
                                .report("MatchDetail_Football_TabSummary_Index_1X2")
                        } else if (panIds.get(position) == 3) {
                            FireBaseTools.getInstance()
                                .report("MatchDetail_Football_TabSummary_Index_OU")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            content_vp.addOnPageChangeListener(pageReportListener!!)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during the rebuild leaves the tabs and content hidden.
            refreshView(0)
        }

    }

    /**
     * Only the comparison with zero matters; callers pass 0 to hide the tabs and content and 1 to
     * show them.
     */
    private fun refreshView(dataSize: Int) {
        try {
            if (dataSize <= 0) {
                tablayout.visibility = View.GONE
                indexLay.visibility = View.GONE
            } else {
                tablayout.visibility = View.VISIBLE
                indexLay.visibility = View.VISIBLE
            }
            notView?.notifyDataSetChanged()
            viewPagerAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFaile(code: Int, message: String?, type: Int) {
        refreshView(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the list lets the observer's isEmpty check allow a reload once the view exists
        // again.
        tabFrags.clear()
    }

    override fun getContentViewResId(): Int = R.layout.fragment_ballgame_index

    /**
     * Implemented in onGameExponentialCallBack as a call to getData.
     */
    interface PanRefresh {
        fun refresh()
    }

}
