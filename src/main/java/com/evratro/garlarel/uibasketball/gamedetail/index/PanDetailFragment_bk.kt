/*
 * Shows a paged, per-company data table for one section of a game's detail page, chosen by `type`,
 * with a company selector above it. The activity-scoped ComExponetialViewMoedel emits request
 * params. Each emission re-subscribes to GameExponetialViewModel_bk, whose section list fills the
 * column headers and the company list. Pull actions call refresh or loadMore, which ask the
 * presenter for a page keyed by `lastId`. Results return through onComExponentialCallBack into
 * showData. showData merges rows into the adapter, sorts them newest first and caches a copy per
 * company in `dataMap`, so switching back to a company does not need a new request.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.index.adapter.CompanyAdapter
import com.evratro.garlarel.ui.ballgame.index.bean.CompanyBean
import com.evratro.garlarel.ui.ballgame.index.viewmodel.ComExponetialViewMoedel
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.adapter.IndexDetailAdapter_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.ComExponentialResp_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.presenter.ComExponentialCallBack_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.presenter.ComExponentialPresenter_bk
import com.evratro.garlarel.uibasketball.gamedetail.index.viewmodel.GameExponetialViewModel_bk
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.view.base.BaseFragmentKt
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter
import java.util.Collections
import java.util.Hashtable
import java.util.concurrent.locks.ReentrantLock

class PanDetailFragment_bk(type: Int? = null) : BaseFragmentKt<ComExponentialPresenter_bk>(),
    ComExponentialCallBack_bk.View {

    init {
        // A page the system recreates is built with no arguments; type is kept here and read
        // back in initView.
        arguments = Bundle().apply { putSerializable("type", type) }
    }

    /**
     * Built once, on the first section-list emission that finds a matching section; later
     * emissions only replace its data.
     */
    private var comadapter: CompanyAdapter? = null
    /**
     * Created lazily by the first response in showData, using the non-null `type`.
     */
    private var indexDetailAdapter: IndexDetailAdapter_bk? = null
    /**
     * Page size sent with every request, for both refresh and load-more.
     */
    val PAGESIZE = 20
    var type: Int? = type
    /**
     * Holds a per-company copy of the merged, sorted rows, keyed by company id. Company clicks
     * read it to skip a request, and showData writes it under a lock on the map itself.
     */
    val dataMap: MutableMap<Int, MutableList<ComExponentialResp_bk.ComExponentialBean_bk>>? =
        Hashtable()
    /**
     * The current request. Its comId is changed by checkCom and by the first-company fallback, and
     * showData drops any response whose company differs from it.
     */
    var reqParam: ComExponetialViewMoedel.ReqParams? = null
    /**
     * Paging cursor. A value of 0 means the first page and makes showData clear the list; loadMore
     * sets it to the id of the last row shown.
     */
    var lastId: Int? = 0
    /**
     * Localized label, appended after the section's own titles as the final header column.
     */
    val STR_TIME = LgTools.getString("EventDetail_Exponent_Header_5", "变化时间")
    var exponetialVM: GameExponetialViewModel_bk? = null

    /**
     * Shows content right away and wires the retry button. Retry only refreshes the table when the
     * company list already has entries; otherwise the click does nothing.
     */
    fun initStateView() {
        requireView().findViewById<StateView>(R.id.stateView)?.showContentNoAnim()
        requireView().findViewById<StateView>(R.id.stateView)?.setOnRetryClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (comadapter?.data != null && !comadapter!!.data.isEmpty()) {
                    requireView().findViewById<StateView>(R.id.stateView)?.showContentNoAnim()
                    requireView().findViewById<XRecycleView>(R.id.indexXrv)?.doRefresh()
                }
            }

        })
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // The constructor's `type` is lost when the system recreates the fragment, so the value
        // stored in arguments is treated as authoritative.
        type = requireArguments().getSerializable("type") as Int?
        initStateView()
        val model = ViewModelProvider(requireActivity()).get(
            ComExponetialViewMoedel::class.java
        )
        // Each params emission rebuilds reqParam from the emitted company and event ids plus this
        // fragment's own `type`.
        model.getInfoResp()?.observe(viewLifecycleOwner, object : Observer<ComExponetialViewMoedel.ReqParams?> {
            override fun onChanged(params: ComExponetialViewMoedel.ReqParams?) {
                reqParam = ComExponetialViewMoedel.ReqParams(
                    params?.comId,
                    params?.event_id,
                    type
                )
                // The detail activity is taken from the activity stack rather than from this
                // fragment's host, and its ViewModel provides the section list.
                val activity_bk = ActivityManager.getInstance()
                    .getTheActivityFromTop(BallGameDetailsActivity_bk::class.java) as BallGameDetailsActivity_bk
                if (activity_bk != null) {
                    exponetialVM = ViewModelProvider(activity_bk).get(
                        GameExponetialViewModel_bk::class.java
                    )
                    // This observer is owned by the fragment view and replaces the one added by the
                    // previous params emission. The isAdded check skips emissions while the
                    // fragment is detached.
                    exponetialVM?.infoResp?.removeObservers(viewLifecycleOwner)
                    exponetialVM?.infoResp?.observe(viewLifecycleOwner, object : Observer<List<GameExponentialBean_bk>?> {
                        override fun onChanged(list: List<GameExponentialBean_bk>?) {
                            if (isAdded) {
                                for (bean_bk in list ?: emptyList<GameExponentialBean_bk>()) {
                                    val id = bean_bk.id
                                    // Only the section whose id equals this fragment's `type` is
                                    // used; a null type never matches, so nothing is shown.
                                    if (type != null && id == type) {
                                        val titleTvArrayOfNulls =
                                            arrayOfNulls<TextView>(5)
                                        titleTvArrayOfNulls[0] = requireView().findViewById(R.id.comTv)
                                        titleTvArrayOfNulls[1] = requireView().findViewById(R.id.columnTv1)
                                        titleTvArrayOfNulls[2] = requireView().findViewById(R.id.columnTv2)
                                        titleTvArrayOfNulls[3] = requireView().findViewById(R.id.columnTv3)
                                        titleTvArrayOfNulls[4] = requireView().findViewById(R.id.columnTv4)
                                        val titleTvLs =
                                            listOf(*titleTvArrayOfNulls)
                                        // Header titles are the section's titles plus the time
                                        // label. For example, three section titles give four
                                        // entries, so columnTv4 at index 4 is set to GONE.
                                        val titles = ArrayList<String?>()
                                        titles.addAll(bean_bk.titles)
                                        titles.add(STR_TIME)
                                        for (i in titleTvLs.indices) {
                                            if (i < titles.size) {
                                                titleTvLs[i]!!.setText(titles[i])
                                            } else {
                                                titleTvLs[i]!!.setVisibility(View.GONE)
                                            }
                                        }
                                        if (type == 2) {
                                            // 调整表头列宽比例
                                            val rl = requireView().findViewById<RelativeLayout>(R.id.columnRl)
                                            // These casts require the header views to sit inside
                                            // LinearLayouts, because only a LinearLayout reads the
                                            // weight field.
                                            var layoutParams = rl.layoutParams as LinearLayout.LayoutParams
                                            layoutParams.weight = 1.1f
                                            requireView().findViewById<RelativeLayout>(R.id.columnRl)
                                                .setLayoutParams(layoutParams)
                                            layoutParams = requireView().findViewById<TextView>(
                                                R.id.columnTv2
                                            )
                                                .getLayoutParams() as LinearLayout.LayoutParams
                                            layoutParams.weight = 1.2f
                                            requireView().findViewById<TextView>(R.id.columnTv2)
                                                .setLayoutParams(layoutParams)
                                            layoutParams = requireView().findViewById<TextView>(
                                                R.id.columnTv3
                                            )
                                                .getLayoutParams() as LinearLayout.LayoutParams
                                            layoutParams.weight = 1.0f
                                            requireView().findViewById<TextView>(R.id.columnTv3)
                                                .setLayoutParams(layoutParams)
                                        }
                                        // Marks the company whose id equals the emitted comId as
                                        // checked and remembers its position so the selector can
                                        // scroll to it.
                                        var isFindCom = false
                                        var findIndex = 0
                                        val companyBeanList = ArrayList<CompanyBean>()
                                        for (companyBean_bk in bean_bk.list) {
                                            val bean = CompanyBean()
                                            bean.comId = companyBean_bk.id
                                            bean.comName = companyBean_bk.name
                                            bean.isIcChecked = params?.comId?.equals(companyBean_bk.id) ?: false
                                            if (bean.isIcChecked) {
                                                isFindCom = true
                                                findIndex = bean_bk.list.indexOf(companyBean_bk)
                                            }
                                            companyBeanList.add(bean)
                                        }
                                        // If no company matches, the first one is checked and its
                                        // id is written into reqParam, so the refresh below asks
                                        // for that company. The scroll in the else branch runs
                                        // when a match was found, or with index 0 when the list is
                                        // empty.
                                        if (!isFindCom && companyBeanList.size > 0) {
                                            companyBeanList[0].isIcChecked = true
                                            reqParam?.comId = (
                                                companyBeanList[0].comId
                                            )
                                        } else {
                                            requireView().findViewById<XRecycleView>(R.id.companyXrv)
                                                .getRecyclerView().scrollToPosition(findIndex)
                                        }
                                        if (comadapter == null) {
                                            comadapter = CompanyAdapter(requireActivity())
                                            requireView().findViewById<XRecycleView>(R.id.companyXrv)
                                                .setAdapter(comadapter)
                                            comadapter?.setOnItemClickListener(object :
                                                BaseRecyclerAdapter.OnItemClickListener {
                                                override fun onItemClick(
                                                    view: View?,
                                                    position: Int,
                                                    data: Any?
                                                ) {
                                                    // Switching company clears the table first, so rows
                                                    // from the previous company never show under the new
                                                    // selection.
                                                    requireView().findViewById<StateView>(R.id.stateView)?.showContentNoAnim()
                                                    val bean: CompanyBean = data as CompanyBean
                                                    indexDetailAdapter?.data?.clear()
                                                    indexDetailAdapter?.notifyDataSetChanged()
                                                    checkCom(bean.comId)

                                                    // 有缓存 不用请求数据
                                                    if (dataMap?.containsKey(bean.comId) as Boolean) {
                                                        indexDetailAdapter?.data?.addAll(
                                                            dataMap?.get(bean.comId) as MutableList<ComExponentialResp_bk.ComExponentialBean_bk>
                                                        )
                                                        indexDetailAdapter?.notifyDataSetChanged()
                                                    } else {
                                                        // Also writes the new id into the emitted params
                                                        // object. reqParam was already updated by checkCom,
                                                        // and getData reads reqParam, not this object.
                                                        params?.comId = bean.comId
                                                        requireView().findViewById<XRecycleView>(
                                                            R.id.indexXrv
                                                        ).doRefresh()
                                                    }
                                                }
                                            })
                                        }
                                        comadapter?.setData(companyBeanList)
                                        // An empty company list hides the selector row, shows the
                                        // no-data state and skips the request.
                                        if (comadapter?.data?.isNullOrEmpty() == true) {
                                            requireView().findViewById<LinearLayout>(R.id.comLL).setVisibility(View.GONE)
                                            requireView().findViewById<StateView>(R.id.stateView)
                                                .showNoData()
                                            return
                                        }
                                        // Returns after the first matching section, so later
                                        // sections with the same id are ignored.
                                        requireView().findViewById<XRecycleView>(R.id.indexXrv).doRefresh()
                                        return
                                    }
                                }
                            }
                        }
                    })
                }
            }
        })
        requireView().findViewById<XRecycleView>(R.id.indexXrv).setEnabledEdges(15)
        // Routes pull-to-refresh to refresh() and pull-to-load-more to loadMore(), and both reach
        // the presenter through getData.
        requireView().findViewById<XRecycleView>(R.id.indexXrv).setPullListener(pullListener)
        return null
    }

    /**
     * Makes comId the requested company and leaves exactly the entries with that id checked.
     * Duplicate ids would all be checked.
     */
    fun checkCom(comId: Int) {
        reqParam?.comId = comId
        for (bean in comadapter?.data ?: emptyList<CompanyBean>()) {
            bean.isIcChecked = bean.comId == comId
        }
        comadapter?.notifyDataSetChanged()
    }

    var pullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            loadMore()
        }
    }

    /**
     * Resetting the cursor to 0 makes the next response replace the list instead of extending it.
     */
    public fun refresh() {
        lastId = 0
        getData(reqParam)
    }

    public fun loadMore() {
        // After showData's sort, the last row is the oldest by update_time. For example, rows with
        // times 300, 200 and 100 send the id of the 100 row as the next cursor. An empty list
        // keeps the previous cursor.
        val size = indexDetailAdapter?.data?.size ?: 0
        if (size > 0) {
            lastId = indexDetailAdapter?.data?.get(indexDetailAdapter?.data!!.size - 1)?.id
        }
        getData(reqParam)
    }

    val lock: ReentrantLock = ReentrantLock()

    /**
     * Missing values are sent as defaults: company -1, event -1 and type 0.
     */
    fun getData(params: ComExponetialViewMoedel.ReqParams?) {
        LogUtil.i(TAG, "请求前reqParam id = " + reqParam?.comId)
        presenter?.comExponential(
            lastId ?: 0,
            PAGESIZE,
            params?.comId ?: -1,
            type?.let { it } ?: 0,
            params?.event_id ?: -1
        )
    }

    /**
     * The response's comId is compared with the live reqParam, so a slow reply for a company the
     * user has already left is dropped.
     */
    fun showData(resp: ComExponentialResp_bk?, comId: Int?) = dataMap?.let { map ->
        synchronized(map) {
            try {
                // 只处理当前公司的返回数据
                if (comId == reqParam?.comId) {
                    // Tags each row: 1 when its id equals chu_id, 2 when it equals gun_id, 0
                    // otherwise. chu_id is checked first, so it wins if both ids are equal.
                    for (bean in resp?.list ?: emptyList()) {
                        if (resp != null && bean?.id == resp.chu_id) {
                            bean?.setpTag(1)
                        } else if (resp != null && bean?.id == resp.gun_id) {
                            bean?.setpTag(2)
                        } else {
                            bean?.setpTag(0)
                        }
                    }

                    if (indexDetailAdapter == null) {
                        indexDetailAdapter = IndexDetailAdapter_bk(
                            requireActivity(), type!!
                        )
                        requireView().findViewById<XRecycleView>(R.id.indexXrv)
                            .setAdapter(indexDetailAdapter)
                    }

                    // On the first response the returned list itself becomes the adapter data.
                    // After that, rows are merged into the existing list.
                    if (indexDetailAdapter?.data == null) {
                        indexDetailAdapter?.data = resp?.list
                    } else {
                        // 刷新时先清空，再合并新数据
                        if (lastId == 0) {
                            indexDetailAdapter?.data?.clear()
                        }
                        for (bean in resp?.list ?: emptyList()) {
                            // Merging replaces rows that compare equal and appends new ones, so a
                            // page overlapping earlier rows does not duplicate them.
                            addBean(bean, indexDetailAdapter!!.data!!)
                        }
                    }
                    // Sorting after every merge keeps the newest rows first and makes the last row
                    // a valid load-more cursor.
                    Collections.sort(indexDetailAdapter!!.data!!, panDataComparator)
                    // The cache entry is refilled in place when present, so the list held in the
                    // map always mirrors the adapter after each response.
                    if (map.containsKey(reqParam?.comId)) {
                        map[reqParam?.comId]?.clear()
                        map[reqParam?.comId]?.addAll(indexDetailAdapter!!.data!!)
                    } else {
                        val tempList =
                            ArrayList<ComExponentialResp_bk.ComExponentialBean_bk>()
                        tempList.addAll(indexDetailAdapter!!.data!!)
                        map[reqParam?.comId ?: 0] = tempList
                    }
                    indexDetailAdapter?.notifyDataSetChanged()
                    val size = indexDetailAdapter?.data?.size ?: 0
                    // An empty result shows the no-data state; a non-empty one leaves the current
                    // state view as it is.
                    if (size <= 0) {
                        requireView().findViewById<StateView>(R.id.stateView)?.showNoData()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.i(TAG, "lock 异常")
            } finally {
                LogUtil.i(TAG, "unlock")
            }
        }
    }

    /**
     * Matches rows by equals: a match is overwritten at its current index, and a new row goes to
     * the end. Order is then fixed by the sort in showData.
     */
    fun addBean(
        bean: ComExponentialResp_bk.ComExponentialBean_bk,
        target: MutableList<ComExponentialResp_bk.ComExponentialBean_bk>
    ) {
        if (target.contains(bean)) {
            target[target.indexOf(bean)] = bean
        } else {
            target.add(bean)
        }
    }

    /**
     * Orders rows by update_time in descending order; equal times compare as 0, so their relative
     * order depends on the sort.
     */
    private val panDataComparator =
        Comparator<ComExponentialResp_bk.ComExponentialBean_bk> { lhs, rhs ->
            if (lhs.update_time > rhs.update_time) {
                return@Comparator -1
            } else if (lhs.update_time < rhs.update_time) {
                return@Comparator 1
            } else {
                return@Comparator 0
            }
        }

    override fun onComExponentialCallBack(resp: ComExponentialResp_bk?, comId: Int) {
        // Ends the pull animation before rendering, so the list can take the next pull even if
        // showData drops the response.
        requireView().findViewById<XRecycleView>(R.id.indexXrv).finishAllActionsRun()
        LogUtil.i(TAG, "请求返回reqParam id = " + reqParam?.comId)
        showData(resp, comId)
    }

    /**
     * A failed request keeps whatever rows are already shown and only switches to no-data when the
     * table is empty.
     */
    override fun onFaile(code: Int, message: String?, type: Int) {
        requireView().findViewById<XRecycleView>(R.id.indexXrv).finishAllActionsRun()
        indexDetailAdapter?.notifyDataSetChanged()
        val size = indexDetailAdapter?.data?.size ?: 0
        if (size <= 0) {
            requireView().findViewById<StateView>(R.id.stateView)?.showNoData()
        }
    }


    override fun onGameExponentialCallBack(resp: List<GameExponentialBean_bk?>?) {
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_index_detail
    }

    companion object {
        /**
         * Passes `type` to the constructor, which stores it in the arguments bundle that initView
         * reads back.
         */
        fun newInstance(type: Int?): PanDetailFragment_bk {
            return PanDetailFragment_bk(type)
        }
    }
}
