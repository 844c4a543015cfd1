/*
 * Lets the user pick a football match to write a recommendation for. Matches arrive page by page
 * through ChoseGamePresenter. refreshData appends each page to an accumulated list, inserts a
 * header item wherever the formatted start time changes, and splits the result into group and
 * child lists that ChoseGameAdapterExpand shows in an expandable list with a docking header. A
 * pull refresh resets page to 1 and clears everything, while load-more requests the next page.
 * Tapping a child opens WriteRecommendActivity, and the cached tournament stage filter under key 4
 * shapes each request.
 */
package com.evratro.garlarel.ui.personal.recommendation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView

import com.garlarel.lib.bean.game.football.GameFilterResultBean
import com.garlarel.lib.manager.GarlaRelCacheManager
import com.garlarel.lib.utils.TimeUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.filter.GameFilterActivity
import com.evratro.garlarel.ui.personal.recommendation.adapter.ChoseGameAdapterExpand
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.garlarel.ui.personal.recommendation.contract.ChoseGameContract
import com.evratro.garlarel.ui.personal.recommendation.presenter.ChoseGamePresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_chose_game.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChoseGameActivity : BaseActivity<ChoseGamePresenter>(), ChoseGameContract.View {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chose_game
    }

    override fun initData(savedInstanceState: Bundle?) {
        // initRecyclerView runs before addRefreshLayout, so the adapter exists before any load can
        // be started.
        initView()
        initRecyclerView()
        addRefreshLayout()
    }

    fun initView() {
        val textTitle = findViewById<TextView>(R.id.textTitle)
        textTitle.text = "选择比赛"
        val rightTextTv = findViewById<TextView>(R.id.right_text)
        rightTextTv.visibility = View.VISIBLE
        // right_text is the same view as rightTextTv, reached through the synthetic layout
        // accessor.
        right_text.text = "筛选"
        right_text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(getContext(), GameFilterActivity::class.java)
                // The list_type value 4 is the same key that getSelectTheGameList reads from
                // tournamentStage and onDestroy clears.
                intent.putExtra("list_type", 4)
                startActivity(intent)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Auto-refreshes only while page is 1. That holds on first open, after a filter event
        // resets page, or while no page has returned items; it does not hold when the user comes
        // back after pages were loaded.
        if (page == 1) {
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Every match item received since the last pull refresh, in arrival order. The other lists are
     * rebuilt from it on each non-empty page.
     */
    private val choseGameBeanTempList = mutableListOf<ChoseGameBean.ChoseGameItemBean>()
    /**
     * Flat list of header items and matches built from the temp list. It is also bound to notView
     * for the empty display.
     */
    private val choseGameBeanList = mutableListOf<ChoseGameBean.ChoseGameItemBean>()
    /**
     * Header items only, one per run of equal formatted start time. Its indexes line up with
     * choseGameChildList.
     */
    private val choseGameGroupList = mutableListOf<ChoseGameBean.ChoseGameItemBean>()
    /**
     * Matches for each group, at the same index as choseGameGroupList.
     */
    private val choseGameChildList = mutableListOf<MutableList<ChoseGameBean.ChoseGameItemBean>>()
    private var choseGameAdapter: ChoseGameAdapterExpand? = null

    fun addRefreshLayout() {
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // expandGroup runs whenever the layout returns to the idle None state, but it only
                // acts while isFrist is set, which refreshData does on a pull refresh.
                if (newState == RefreshState.None) {
                    expandGroup()
                }
                // After a refresh, the list selects the first child of the first group. After a
                // later page, it selects within the last group. The try keeps any exception from
                // these selections from escaping the listener.
                try {
                    if (newState == RefreshState.RefreshFinish) {
                        choseGameRecyclerView.setSelectedChild(0, 0, false)
                    } else if (newState == RefreshState.LoadFinish) {
                        if (page > 1) {
                            choseGameRecyclerView.setSelectedChild(choseGameGroupList.size - 1, choseGameChildList.size, false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSelectTheGameList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // isRefresh tells refreshData to clear the accumulated lists before adding the
                // first page.
                isRefresh = true
                page = 1
                getSelectTheGameList()
            }
        })
        // notView watches choseGameBeanList for its empty or no-network display, and its retry
        // action restarts a refresh.
        notView.bindingParentViewAndDate(choseGameRecyclerView, choseGameBeanList, object : NetDataView.NotNetOnClickListener {
            override fun operation(v: View?) {
                refreshLayout.autoRefresh()
            }

        })
    }

    private var isRefresh: Boolean? = false
    /**
     * Next page to request. It starts at 1 and refreshData increments it only when a page returns
     * items, so after an empty page the same page is requested again on the next load-more.
     */
    private var page = 1

    fun getSelectTheGameList() {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 268
        val gameFilterResultBean = GarlaRelCacheManager.getGameCacheManager().footCacheDao.gameFilterResultBean
        val tournamentStage = gameFilterResultBean.tournamentStage[4]
        // Elvis binds tighter than >, so a null stage entry counts as size 0 and the parameter is
        // sent only when non-empty.
        if (tournamentStage?.size ?: 0 > 0) {
            map["tournament_stage_id"] = tournamentStage!!
        }
        presenter?.getSelectTheGameList(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(ev: GameFilterResultBean) {
        val gameFilterResultBean = GarlaRelCacheManager.getGameCacheManager().footCacheDao
        gameFilterResultBean.gameFilterResultBean = ev
        page = 1
    }

    override fun initRecyclerView() {
        choseGameAdapter = ChoseGameAdapterExpand(
                getContext(),
                choseGameRecyclerView,
                choseGameGroupList,
                choseGameChildList)
        choseGameRecyclerView.setAdapter(choseGameAdapter)

        // The docking header reuses the group row layout. onUpdate fills it for whichever group is
        // at the top.
        val headView = LayoutInflater.from(getContext()).inflate(R.layout.item_chosegame_group, choseGameRecyclerView, false)
        choseGameRecyclerView.setDockingHeader(headView, object : IDockingHeaderUpdateListener {
            override fun onUpdate(dockingHeader: View?, groupPosition: Int, childPosition: Int, isEmpty: Boolean) {
                val itemData = choseGameGroupList[groupPosition]
                // Joins the weekday, the formatted start time and countItem followed by "场". For a
                // group with countItem 3, the text ends in " 3场".
                val s = TimeUtils.getWeek(itemData.start_time).toString() +
                        TimeUtils.getMM_dd_HH_mm3(itemData.start_time).toString() +
                        " " + itemData.countItem + "场"
                val itemView = dockingHeader?.findViewById<View>(R.id.choseGameTimeTv) as TextView
                itemView.text = s
            }
        })
        choseGameRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        choseGameRecyclerView.setOnGroupClickListener(object : ExpandableListView.OnGroupClickListener {
            // Handles group taps itself and returns true, so the default expand handling does not
            // also run. Expanding also selects the group, which brings it into view.
            override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
                try {
                    val isExpanded = parent!!.isGroupExpanded(groupPosition)
                    if (isExpanded) {
                        parent.collapseGroup(groupPosition)
                    } else {
                        parent.expandGroup(groupPosition, false)
                        parent.setSelectedGroup(groupPosition)
                    }
                    choseGameAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

        })
        choseGameRecyclerView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
                // plan_status 0 opens a blank write screen for this match and waits for a result
                // with request code 1. Status 3 opens WriteRecommendActivity with true and the
                // item's plan_id. Any other status does nothing.
                if (choseGameChildList[groupPosition][childPosition].plan_status == 0) {
                    val intent = Intent(getContext(), WriteRecommendActivity::class.java)
                    intent.putExtra("choseGameBean", choseGameChildList[groupPosition][childPosition])
                    intent.putExtra("isEdit", false)
                    (getContext() as ChoseGameActivity).startActivityForResult(intent, 1)
                } else if (choseGameChildList[groupPosition][childPosition].plan_status == 3) {
                    WriteRecommendActivity.startToWriteRecommendActivity(getContext(), true, choseGameChildList[groupPosition][childPosition].plan_id)
                }
                return true
            }
        })
    }

    override fun refreshData(_choseGameBean: ChoseGameBean) {
        try {
            // A pull refresh clears all lists and yearMoth, and sets isFrist so groups expand
            // again once loading ends.
            if (isRefresh == true) {
                isRefresh = false
                isFrist = true
                choseGameBeanTempList.clear()
                choseGameBeanList.clear()
                choseGameGroupList.clear()
                choseGameChildList.clear()
                yearMoth = ""
            }
            // Only a non-empty page changes the lists and advances page. The derived lists are
            // cleared and fully rebuilt from the temp list each time.
            if (_choseGameBean.list?.size ?: 0 > 0) {
                choseGameBeanList.clear()
                choseGameGroupList.clear()
                choseGameChildList.clear()
                page++
                _choseGameBean.list?.let { choseGameBeanTempList.addAll(it) }
                // Walks all items in order and inserts a header before each item whose formatted
                // time differs from yearMoth, the last time seen. For example, times A, A, B give:
                // header A, A, A, header B, B.
                choseGameBeanTempList.forEach {
                    var s = TimeUtils.getMM_dd_HH_mm3(it.start_time).toString()
                    if (s != yearMoth) {
                        yearMoth = s
                        val choseBean = ChoseGameBean.ChoseGameItemBean()
                        choseBean.start_time = it.start_time
                        choseBean.isGroup = true
                        choseGameBeanList.add(choseBean)
                    }
                    choseGameBeanList.add(it)
                }
                var countItem = 0
                // Walking backwards, each header receives the number of matches after it, up to
                // the next header. For example, header, m, m, header, m gives counts 2 and 1.
                choseGameBeanList.asReversed().forEach {
                    if (!it.isGroup) {
                        countItem++
                    } else {
                        it.countItem = countItem
                        countItem = 0
                    }
                }
                // Each header becomes a group. Its children are every non-header item with the
                // same formatted time, found by scanning the whole flat list again, so matches are
                // gathered from anywhere in the list, not only from the run after the header.
                choseGameBeanList.forEach {
                    if (it.isGroup == true) {
                        val choseBeanChild = mutableListOf<ChoseGameBean.ChoseGameItemBean>()
                        val s = TimeUtils.getMM_dd_HH_mm3(it.start_time).toString()
                        choseGameGroupList.add(it)
                        choseGameBeanList.forEach {
                            if (TimeUtils.getMM_dd_HH_mm3(it.start_time).toString().equals(s) && it.isGroup != true) {
                                choseBeanChild.add(it)
                            }
                        }
                        choseGameChildList.add(choseBeanChild)
                    }
                }
            }
            // This runs even for an empty page, and refreshStateView then ends whichever loading
            // animation is active.
            choseGameAdapter?.notifyDataSetInvalidated()

            refreshStateView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var isFrist = true
    private var yearMoth = ""

    /**
     * Expands every group once per refresh. isFrist stops later idle states from re-expanding
     * groups the user has collapsed.
     */
    fun expandGroup() {
        if (isFrist) {
            isFrist = false
            for (j in 0 until choseGameGroupList.size) {
                choseGameRecyclerView.expandGroup(j)
            }
        }
    }

    fun refreshStateView() {
        try {
            // Both finish calls run, so whichever of refresh or load-more is active stops.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            notView.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failure only ends the loading state; the lists and page stay as they were.
     */
    override fun onFailt(code: Int, message: String) {
        refreshStateView()
    }

    override fun showSuccess(code: Int, message: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The write screen is the only activity started here for a result. A result code of 1 from
        // it closes this chooser too.
        if (resultCode == 1) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Clears the tournament stage filter under key 4 so it does not carry over to the next
            // time this screen opens. The try keeps any exception from escaping onDestroy.
            GarlaRelCacheManager.getGameCacheManager().footCacheDao.gameFilterResultBean.tournamentStage.put(4, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
