/*
 * Shows a paged list of recommendation items for one query type, with optional time, charge-type
 * and result filters. Each reload starts in the SmartRefreshLayout: autoRefresh fires onRefresh,
 * which resets page to 1 and sets isRefresh, and getRecommendList then builds the request map for
 * the presenter. The presenter answers through refreshData or onFailt, which fill recommendData
 * (the list the adapter and the empty-state view read), advance page and close the refresh
 * animations through refreshView. Filter dialogs are opened by the presenter, whose callbacks
 * store the choice, redraw the filter bar and call autoRefresh.
 */
package com.evratro.garlarel.ui.personal.recommendation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.adapter.RecommendAdapter
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendRefresh
import com.evratro.garlarel.ui.personal.recommendation.contract.RecommendContract
import com.evratro.garlarel.ui.personal.recommendation.presenter.RecommendPresenter
import com.evratro.mvpbase.mvputils.FormatTools
import com.evratro.mvpbase.view.base.BaseFragmentKt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources

/**
 * requstType picks both the adapter layout and the query_type sent to the server; a value passed
 * to the constructor is not kept when Android recreates the fragment, so initView restores it from
 * the saved Bundle.
 */
class RecommendFragment(var requstType: Int = 0) : BaseFragmentKt<RecommendPresenter>(), RecommendContract.View {

    private var recommendAdapter: RecommendAdapter? = null
    private val recommendData: MutableList<RecommendBean.RecommendItemBean> = ArrayList()
    /**
     * Set only by onRefresh; while true, the next response replaces recommendData instead of being
     * appended to it.
     */
    private var isRefresh: Boolean? = false
    /**
     * One-based page number for the next request, advanced only after a non-empty page arrives.
     */
    private var page = 1
    private var recommendBean: RecommendBean? = null

    private var result = "所有结果" //搜索所有结果
    private var resultTypeIndex = 0
    private var chargeType = "所有收费类型"
    private var chargeTypeIndex = 0 //0表示默认全部。1表示非中返还收费；2表示中标收费；3表示免费
    private var yearMoth = ""

    override fun getContentViewResId(): Int {
        return R.layout.fragment_recommendation
    }

    /**
     * The saved requstType must be restored before initRecyclerView, because the adapter receives
     * requstType when it is built.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        savedInstanceState?.let { requstType = it.getInt("requstType", requstType) }
        initRecyclerView()
        initChoseView()
        requireView().findViewById<TextView>(R.id.choseTimeTv).setOnClickListener {
            presenter?.showTimeDialog()
        }
        requireView().findViewById<TextView>(R.id.chargeTypeTv).setOnClickListener {
            presenter?.showChargeTypeDialog(chargeType)
        }
        requireView().findViewById<TextView>(R.id.resluteTV).setOnClickListener {
            presenter?.showResultDialog(result)
        }
        addRefreshLayout()
        return contentView
    }

    interface RecommendationListType {
        companion object {
            /**
             * 查询未定标
             */
            val UNSETTLED = 1

            /**
             * 查询中标项目
             */
            val SELETED = 2

            /**
             * 查询失标项目
             */
            val INVALID_SCHEME = 3

            /**
             * 查询采购项目
             */
            val PUR_PROJECT = 4
        }
    }

    override fun initChoseView() {

        // Only the winning-project and purchase-project types show the filter bar and price
        // summary, and only these types send the charge_type and result filters in
        // getRecommendList.
        if (requstType == RecommendationListType.SELETED || requstType == RecommendationListType.PUR_PROJECT) {
            requireView().findViewById<LinearLayout>(R.id.choseLay).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.choseTimeTv).text = (presenter?.getYearAndMonth())
            requireView().findViewById<TextView>(R.id.chargeTypeTv).text = (chargeType)
            requireView().findViewById<TextView>(R.id.resluteTV).text = (result)

            requireView().findViewById<LinearLayout>(R.id.priceLay).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.choseLay).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.priceLay).visibility = View.GONE
        }
    }

    fun addRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // Load-more keeps the current page and leaves isRefresh false, so the rows that come
            // back are appended.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getRecommendList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                page = 1
                getRecommendList()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }
        })

        // Links the empty-state view to the RecyclerView and to the same recommendData list. Its
        // retry click starts a full refresh.
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(requireView().findViewById<RecyclerView>(R.id.recommendationRecyclerView), recommendData, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(SkinCompatResources.getColor(context, R.color.white2))
        // Starts the first load; this runs onRefresh, so page is 1 and isRefresh is true for the
        // first request.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun initRecyclerView() {
        recommendAdapter = RecommendAdapter(context, requstType, recommendData)
        requireView().findViewById<RecyclerView>(R.id.recommendationRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recommendationRecyclerView).adapter = recommendAdapter
        requireView().findViewById<RecyclerView>(R.id.recommendationRecyclerView).setBackgroundColor(SkinCompatResources.getColor(context, R.color.white2))
    }

    override fun refreshData(recommendBean: RecommendBean) {
        try {
            // On a pull-to-refresh the old rows are dropped here, only once a response has
            // arrived, so the list stays filled while the request is in flight.
            if (isRefresh == true) {
                isRefresh = false
                recommendData.clear()
                yearMoth = ""
            }
            // Example: the first page returns 20 rows, so page becomes 2; a later page with 0 rows
            // leaves page unchanged, and a retry asks for the same page again.
            if (recommendBean.list?.size ?: 0 > 0) {
                page++
            }
            this.recommendBean = recommendBean
            recommendBean.list?.let { recommendData.addAll(it) }
            recommendAdapter?.notifyDataSetChanged()
            initCountView()
            // Runs again on each response so the time label reflects the presenter's current year
            // and month.
            initChoseView()
            refreshView(recommendBean.list?.size ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshView(dataSize: Int) {
        try {
            // 20 matches the pageSize sent in getRecommendList. A shorter page means the server
            // has no more rows, so load-more is switched off. Example: 20 rows keeps it on, 7 rows
            // switches it off.
            if (dataSize < 20) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
            }
            // Both finish calls are made, because this method does not know whether a refresh or a
            // load-more is in progress.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshChargeType(charge: String, index: Int) { // 0表示默认全部。1表示非中返还收费；2表示中标收费；3表示免费
        chargeType = charge
        // The index is taken from the label text, not from the index argument. Any label other
        // than the three listed becomes 0.
        chargeTypeIndex = when (charge) {
            "收费" -> {
                2
            }
            "不中返还" -> {
                1
            }
            "免费" -> {
                3
            }
            else -> { //默认所有收费类型
                0
            }
        }
        initChoseView()
        // autoRefresh sends the request again from page 1 with the new filter, through onRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun refreshTime() {
        initChoseView()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * Delivered by EventBus on the main thread, so calling autoRefresh on the view from here is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecommendRefresh) {
        refreshDataUI()
    }

    fun refreshDataUI() {
        try {
            // The catch handles an event that arrives when the fragment has no view, which makes
            // requireView throw.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshResult(result: String, index: Int) {
        this.result = result
        resultTypeIndex = index
        initChoseView()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * 初始化总方案和总金额
     */
    fun initCountView() {
        requireView().findViewById<TextView>(R.id.countTv).text = "总方案数量:" + (recommendBean?.count)
        // FormatTools formats total_price. If no response has arrived yet, the let block is
        // skipped and the text ends in null.
        requireView().findViewById<TextView>(R.id.total_priceTv).text = "总购买金额:" + recommendBean?.let { FormatTools.formatToseparaTow(it.total_price) }
    }

    fun getRecommendList() {
        val map = HashMap<String, Any>()
        // toString turns a null presenter result into the text "null" instead of failing.
        val yearAndMonth = presenter?.getYearAndMonth().toString()
        map["page"] = page
        map["pageSize"] = 20
        map["query_type"] = requstType //1:查询未定标，2：查询中标项目，3：查询失标，4：查询采购项目
        map["time_str"] = yearAndMonth
        if (requstType == RecommendationListType.SELETED || requstType == RecommendationListType.PUR_PROJECT) {
            map["charge_type"] = chargeTypeIndex
            map["result"] = resultTypeIndex
        }

        presenter?.getRecommendList(map)


    }

    /**
     * Saves the query type so that initView can read it back when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("requstType", requstType)
    }

    override fun showSuccess(code: Int, message: String?) {

    }

    override fun onFailt(code: Int, message: String?) {
        // Calling refreshView with 0 stops both animations and switches off load-more until the
        // next pull-to-refresh.
        refreshView(0)
    }
}
