/*
 * Runs a keyword search over the fans list through a FansAndSubscribePresenter. The presenter's
 * mList is one list shared by three parts: the adapter, the NetDataView empty/no-network view and
 * the presenter itself. The search button, pull-to-refresh and both reload hooks all go through
 * refreshSubscribe, which resets paging and sends the keyword, while reaching the list end calls
 * presenter.loadMore. The view callbacks refreshList, loadMoreList, closeLoadMore and onFailure
 * only close the SmartRefreshLayout indicators and redraw from mList. initData must call
 * initAdapter first, because mAdapter is lateinit and the list views are wired there.
 */
package com.evratro.garlarel.ui.personal.fans

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.ToastUtil
import com.garlarel.lib.utils.click.AntiShakeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.personal.fans.adapter.FansTwoAdapter
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean
import com.evratro.garlarel.ui.personal.fans.presenter.FansAndSubscribeContract
import com.evratro.garlarel.ui.personal.fans.presenter.FansAndSubscribePresenter
import com.evratro.garlarel.view.ClearEditText
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

class SearchFansActivity : BaseActivity<FansAndSubscribePresenter>() , FansAndSubscribeContract.View,
    FansTwoAdapter.ListenerBack {

    /**
     * 防止连续点击
     */
    var util = AntiShakeUtil()

    /**
     * Assigned only in initAdapter. It wraps the presenter's mList itself, so any change to that
     * list appears after notifyDataSetChanged without handing the adapter a new list.
     */
    lateinit var mAdapter: FansTwoAdapter

    /**
     * Wires the views, then puts the presenter in fans mode with an empty list at its first page,
     * so no rows show until a keyword is searched.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initAdapter()
        findViewById<TextView>(R.id.search_tv).setOnClickListener { search() }

        findViewById<ClearEditText>(R.id.search_edit).setTextColor(SkinCompatResources.getColor(context,R.color.color_normal_text))
        findViewById<ClearEditText>(R.id.search_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, but only an empty box matters. mList is cleared in place, so
            // the adapter and the NetDataView no longer hold the previous keyword's rows, and then
            // the presenter's closeLoad is called.
            override fun afterTextChanged(s: Editable) {
                //搜索内容从不为空到为空时刷新UI
                if (s.isEmpty()) {
                    (presenter as FansAndSubscribePresenter).mList.clear()
                    presenter.closeLoad()
                }
            }
        })

        // Type 1 here, while SearchSubscribeActivity sets 2 on the same presenter class. Apart
        // from the layout and adapter, this is the only setup value that differs between the two
        // screens.
        presenter.type = 1
        (presenter as FansAndSubscribePresenter).mList.clear()
        // Because of the safe call, the page reset is skipped when mSorter is null. The notify
        // below then shows the empty-state view for the cleared list.
        presenter.mSorter?.resetCurrPage()
        findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_fans
    }


    /**
     * refreshSubscribe also ignores empty text, so the check here only adds the prompt toast.
     */
    fun search() {
        val content = findViewById<ClearEditText>(R.id.search_edit).text.toString()
        if (content.isNotEmpty()) {
            // refreshSubscribe goes back to the first page before the keyword request, so a new
            // keyword never continues the previous keyword's paging.
            refreshSubscribe()
        } else showToast("请输入搜索内容")
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // Passes this activity as the row callback (backPosition, cancelPosition) along with the
        // presenter's live mList.
        mAdapter = FansTwoAdapter(context, this, (presenter as FansAndSubscribePresenter).mList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border),
                25f,
                1f
            )
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    when (oldState) {
                        RefreshState.LoadFinish -> RefreshState.None
                        else -> {
                        }
                    }
                }

                // The loading footer stays visible until loadMoreList, closeLoadMore or onFailure
                // calls finishLoadMore.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    presenter.loadMore()
                }

                // refreshSubscribe sends nothing when the box is empty, so no callback would ever
                // stop the header. Finishing the refresh here keeps the pull from spinning
                // forever.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshSubscribe()
                    if (findViewById<ClearEditText>(R.id.search_edit).text.toString().isEmpty()) {
                        refreshLayout.finishRefresh()
                    }
                }
            })

        // Both the reload button and the no-network callback only call autoRefresh, which runs
        // onRefresh above with the current keyword.
        findViewById<NetDataView>(R.id.notView).getButtonReloadData()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })

        findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(
            findViewById<RecyclerView>(R.id.recyclerView),
            (presenter as FansAndSubscribePresenter).mList,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(v: View?) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
    }

    /**
     * count and result are not read, because the rows come from mList, which the adapter already
     * holds. finishRefresh stops the header started by a pull or by autoRefresh.
     */
    override fun refreshList(count: Int, result: MutableList<FansAndSubscribeBean>) {
        //刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        mAdapter.notifyDataSetChanged()
        findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    override fun loadMoreList(count: Int, result: MutableList<FansAndSubscribeBean>) {
        //加载
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        mAdapter.notifyDataSetChanged()
        findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    /**
     * Either a refresh or a load-more may be pending, so both are finished. mList is left
     * untouched, and errorMsg is shown as a toast.
     */
    override fun onFailure(code: Int, errorMsg: String) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        ToastUtil.show(context, errorMsg)
    }

    /**
     * For example, after closeLoadMore has set no-more-data for keyword A, searching B resets the
     * page and clears that flag, so load-more works again for B. Empty text sends nothing and
     * leaves both the page and the flag as they were.
     */
    override fun refreshSubscribe() {
        val content = findViewById<ClearEditText>(R.id.search_edit).text.toString()
        if (content.isNotEmpty()) {
            presenter.setResetCurrPage()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            presenter.getSpendRecordKey(content)
        }
    }


    /**
     * setNoMoreData(true) stops onLoadMore from firing again until refreshSubscribe sets the flag
     * back to false.
     */
    override fun closeLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        //没有更多数据
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
        findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
    }

    /**
     * position must be non-null, since the !! throws otherwise, and must be a valid mList index.
     * Opens PersonCenterActivity for that row's user_id.
     */
    override fun backPosition(position: Int?) {
        PersonCenterActivity.startToPersonCenterActivity(context, (presenter as FansAndSubscribePresenter).mList[position!!].user_id)
    }

    /**
     * Passes the row's user_id, the fixed code "1" and whether is_follow equals 1. For example,
     * is_follow 1 gives true and 0 gives false. SearchSubscribeActivity passes "4" in place of
     * "1".
     */
    override fun cancelPosition(position: Int?) {
        presenter.cancel((presenter as FansAndSubscribePresenter).mList[position!!].user_id, "1",  (presenter as FansAndSubscribePresenter).mList[position].is_follow == 1)
    }
}
