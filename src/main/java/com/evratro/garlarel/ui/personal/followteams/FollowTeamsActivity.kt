/*
 * Shows a searchable, pull-to-refresh list of followed teams. Pages arrive through
 * onGetFollowTeamListSuccess, which appends them to dataList and then re-runs search, so
 * filterList (the list handed to the adapter) matches the current search text. Pull gestures go
 * through pullListener to refresh or loadMore. Both are gated by pageParam's isIsloading flag,
 * which getData sets and the success or failure callback clears. initData must run before any
 * load, since it creates pageParam through resetPageParam before the first doRefresh.
 */
package com.evratro.garlarel.ui.personal.followteams

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.lamfire.utils.StringUtils
import com.garlarel.lib.BaseManager
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.view.SearchBar
import com.evratro.garlarel.view.XRecycleView
import com.evratro.garlarel.view.titleBar.OnTitleBarListener
import com.evratro.mvpbase.view.base.BaseActivity

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_followteam_list.*

import skin.support.content.res.SkinCompatResources

class FollowTeamsActivity: BaseActivity<FollowTeamsPresenter>(), FollowTeamsCallBack.View {
    /**
     * Page size given to PaginationParam when it is first created in resetPageParam.
     */
    private val PAGE_SIZE = 20

    var adapter: FollowTeamsAdapter? = null
    private var pageParam: PaginationParam? = null
    /**
     * Every item received since the last first-page result; search derives filterList from it, and
     * only filterList reaches the adapter.
     */
    val dataList = mutableListOf<FollowTeamBeanDb>()
    val filterList = mutableListOf<FollowTeamBeanDb>()

    val ME_FollowTeam = LgTools.getString("ME_FollowTeam","关注球队")
    val ME_FollowTeam_NoData = LgTools.getString("ME_FollowTeam_NoData","未关注任何球队~")
    val ME_FollowTeam_SearchPlaceholder = LgTools.getString("ME_FollowTeam_SearchPlaceholder","请输入球队名称")

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_followteam_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        initStateView()
        initColors()
        titleBar?.setTitle(ME_FollowTeam)
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(v: View) {
            }

            override fun onTitleClick(v: View) {
            }

            override fun onLeftClick(v: View) {
                finish()
            }

        })
        followTeamsXR?.setEnabledEdges(15)
        followTeamsXR?.setPullListener(pullListener)
        // Must come before the first refresh request, because refresh and loadMore do nothing
        // while pageParam is null: null == false evaluates to false.
        resetPageParam()
        searchBar.setHint(ME_FollowTeam_SearchPlaceholder)
        searchBar.setHintTextColor(Color.parseColor("#CCCCCC"))
        searchBar.setTextSize(12f)
        searchBar.setBackgroundColor(SkinCompatResources.getColor(context, R.color.white))
        // Each auto-search callback refilters the already loaded dataList locally and requests no
        // new data.
        searchBar.setAutoSearchListener(object : SearchBar.AutoSearchListener {
            override fun onAutoSearching(s: String) {
                search(s)
            }
        })
        // An explicit search click restores the content view, starts a full refresh and hides the
        // keyboard.
        searchBar.setOnClickSearchListener(View.OnClickListener {
            stateView?.showContentNoAnim()
            followTeamsXR?.doRefresh()
            KeyboardUtil.hideKeyboard(searchBar)
        })
        followTeamsXR?.doRefresh()
    }

    /**
     * Rebuilds filterList from dataList. Non-empty text is compiled as a regular expression, and
     * each item's match() decides whether it is included; empty text copies every item. Text that
     * is not a valid pattern, such as "(", makes compile throw, so the catch runs with filterList
     * already cleared and setData skipped.
     */
    private fun search(s: String) {
        // Posting defers the filtering until the view's message queue reaches it, after the
        // current callback has returned.
        searchBar.post(Runnable {
            try {
                filterList.clear()
                if (!StringUtils.isEmpty(s)) {
                    val pattern: Pattern = Pattern.compile(s)
                    dataList.forEach {
                        val b = it.match(pattern)
                        if (b) {
                            filterList.add(it)
                        }
                    }
                } else {
                    filterList.addAll(dataList)
                }
                adapter?.setData(filterList)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    fun initStateView() {
        stateView?.showContentNoAnim()
        stateView?.setOnRetryClickListener(View.OnClickListener {
            stateView?.showContentNoAnim()
            followTeamsXR?.doRefresh()
        })
    }

    /**
     * Marks a load as in progress. The flag stays set until onGetFollowTeamListSuccess or
     * onReqFaile clears it, and refresh and loadMore are ignored until then.
     */
    private fun getData() {
        pageParam?.isIsloading = true
        searchBar.text
    }


    /**
     * Restarts from page 1 and loads it; ignored while a load is in progress.
     */
    fun refresh() {
        //加载首页数据
        if (pageParam?.isIsloading == false) {
            resetPageParam()
            getData()
        }
    }

    /**
     * Loads whatever page pageParam currently points to, without resetting it; ignored while a
     * load is in progress.
     */
    fun loadMore() {
        //加载下一页数据
        if (pageParam?.isIsloading == false) {
            getData()
        }
    }

    /**
     * The first call creates pageParam; later calls only set currentpage back to 1 and keep the
     * object's other fields.
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        }else {
            pageParam?.currentpage = 1
        }
    }

    /**
     * Connects the list's pull-down and pull-up gestures to refresh and loadMore.
     */
    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            loadMore()
        }
    }

    override fun onGetFollowTeamListSuccess(list: List<FollowTeamBeanDb>) {
        pageParam?.isIsloading = false
        followTeamsXR?.finishAllActionsRun()
        // A first-page result replaces the old items instead of being appended to them.
        if (pageParam?.isFirstPage() == true) {
            dataList?.clear()
        }

        if (!list.isEmpty()) {
            dataList?.addAll(list)
        }
        // The adapter is created and attached lazily, on the first successful result.
        if (adapter == null) {
            adapter = FollowTeamsAdapter(context)
            followTeamsXR?.setAdapter(adapter)
        }

        val text = searchBar.text

        // Reapplies the current search text, so newly arrived items are filtered the same way as
        // typed input.
        search(text)
        // inc() is called on pageParam only when the page held items; an empty page instead marks
        // that nothing more is available.
        if (list.size > 0) {
            pageParam?.inc()
        } else {
            pageParam?.isHasmore = false
            followTeamsXR?.setHasNoMore()
        }

        // This check runs after the inc() step, which is only reached with a non-empty list, so an
        // empty list leaves isFirstPage describing the requested page. For example, an empty page
        // 1 gets no inc, is marked as having no more items, and shows the no-data text.
        if (pageParam?.isFirstPage() == true  && list.isEmpty()) {
            stateView.showNoDataText(ME_FollowTeam_NoData)
        }
    }

    /**
     * A failure only clears the loading flag and ends the pull actions; loaded items and the page
     * position stay as they were.
     */
    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        pageParam?.isIsloading = false
        followTeamsXR?.finishAllActionsRun()

    }

    /**
     * Title colors are resolved through the context held by BaseManager, while the back icon uses
     * this activity's context.
     */
    private fun initColors() {
        titleBar.leftIcon = SkinCompatResources.getDrawable(context, R.mipmap.back)
        titleBar.titleColor = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color)
        titleBar.rightColor = SkinCompatResources.getColor(BaseManager.getInstance().context, R.color.text_title_color)
    }
}
