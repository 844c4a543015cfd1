/*
 * Shows, for one market type of a match, a company picker and a paged list of odds change rows for
 * the selected company. initView restores type and key, prepares the list and refresh layout, then
 * waits for request params from an activity-scoped ComExponetialViewMoedel; each params emission
 * subscribes to GameExponetialViewModel2 on the top BallGameDetailsActivity, whose beans feed
 * initCom to build the header and company row. Refresh, load-more and company clicks all go
 * through getData to the presenter, and replies come back through onComExponentialCallBack into
 * showData. showData merges and sorts the rows and keeps a per-company copy in dataMap, which
 * later company clicks read to skip a request. reqParam is the shared request state: initCom,
 * checkCom and getData all read or change its comId.
 */
package com.evratro.garlarel.ui.ballgame.index

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.click.AntiShakeUtil2
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.index.adapter.CompanyAdapter
import com.evratro.garlarel.ui.ballgame.index.adapter.IndexDetailAdapter
import com.evratro.garlarel.ui.ballgame.index.bean.ComExponentialResp
import com.evratro.garlarel.ui.ballgame.index.bean.CompanyBean
import com.evratro.garlarel.ui.ballgame.index.bean.GameExponentialBean
import com.evratro.garlarel.ui.ballgame.index.presenter.ComExponentialCallBack
import com.evratro.garlarel.ui.ballgame.index.presenter.ComExponentialPresenter
import com.evratro.garlarel.ui.ballgame.index.viewmodel.ComExponetialViewMoedel
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew
import com.evratro.garlarel.ui.ballgame.index2.viewmodel.GameExponetialViewModel2
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.view.base.BaseFragmentKt

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Hashtable
import java.util.concurrent.locks.ReentrantLock

/**
 * type is the market id that this page shows and filters beans by; key is only stored and restored
 * here.
 */
class PanDetailFragment(var type: Int? = null,var key: String? = null) :
    BaseFragmentKt<ComExponentialPresenter>(),
    ComExponentialCallBack.View{

    init {
        // A page the system recreates is built with no arguments; type and key are kept here and
        // read back in initView.
        arguments = Bundle().apply { putSerializable("type", type); putString("key", key) }
    }

    companion object{
        /**
         * Only calls the constructor; the init block copies both values into arguments.
         */
        fun newInstance(type:Int?,key:String?): PanDetailFragment =
            PanDetailFragment(type,key)
    }
    override fun getContentViewResId(): Int  = R.layout.fragment_index_detail2

    private var comadapter: CompanyAdapter? = null
    var exponetialVM: GameExponetialViewModel2? = null
    var reqParam: ComExponetialViewMoedel.ReqParams? = null
    private var indexDetailAdapter: IndexDetailAdapter? = null
    /**
     * Page size sent with every request.
     */
    val PAGESIZE = 20
    /**
     * Cache of the last sorted rows shown per company id, filled by showData and read by the
     * company click handler.
     */
    val dataMap: MutableMap<Int, MutableList<ComExponentialResp.ComExponentialBean>> = Hashtable()
    /**
     * 最后一个数据的id
     */
    var lastId: Int? = 0

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Values come from arguments, not the constructor, so a page recreated without arguments
        // still gets them.
        type = requireArguments().getSerializable("type") as Int?
        key = requireArguments().getString("key")
        initAdapter()
        initRefreshLayout()
        // Scoped to the activity, so every page in the same activity sees the same params.
        val comVm = ViewModelProvider(requireActivity()).get(ComExponetialViewMoedel::class.java)
        comVm.getInfoResp()?.observe(this.viewLifecycleOwner,object :Observer<ComExponetialViewMoedel.ReqParams>{
            override fun onChanged(params: ComExponetialViewMoedel.ReqParams?) {
                // The non-null cast needs a BallGameDetailsActivity on the stack; with none, it
                // throws.
                val theActivityFromTop =
                    ActivityManager.getInstance().getTheActivityFromTop(BallGameDetailsActivity::class.java) as BallGameDetailsActivity
                exponetialVM = ViewModelProvider(theActivityFromTop)[GameExponetialViewModel2::class.java]
                // Keeps comId and event_id but forces this page's own market: params with pan_id 1
                // on a page with type 3 give ReqParams(comId, event_id, 3).
                reqParam = if (params?.pan_id == type){
                    ComExponetialViewMoedel.ReqParams(params?.comId,params?.event_id, params?.pan_id)
                }else ComExponetialViewMoedel.ReqParams(params?.comId,params?.event_id, type)
                // This observer is owned by the fragment view and replaces the one added by the
                // previous params emission. isAdded guards the requireView() calls in initCom.
                exponetialVM?.getInfo()?.removeObservers(viewLifecycleOwner)
                // Each bean in the list is passed on, and initCom ignores every bean whose id is
                // not this page's type.
                exponetialVM?.getInfo()?.observe(viewLifecycleOwner, object : Observer<List<GameExponentialBeanNew>?> {
                    override fun onChanged(list: List<GameExponentialBeanNew>?) {
                        if (isAdded) {
                            list?.forEach{ bean ->
                                params?.let { initCom(bean, it) }
                            }

                        }
                    }
                })
            }
        })
        return null
    }
    fun initAdapter() {
        if (indexDetailAdapter == null) {
            indexDetailAdapter = IndexDetailAdapter(requireActivity())
            requireView().findViewById<RecyclerView>(R.id.indexXrv)?.layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.indexXrv)?.adapter = indexDetailAdapter
        }
    }

    fun initCom(bean: GameExponentialBeanNew, reqParams: ComExponetialViewMoedel.ReqParams) {
        // The header depends on bean.id: 1, 2 and 3 get three middle columns each; any other id
        // gets only the first and time columns.
        if (type != null && bean.id == type){
            //赔率详情表头
            val tvs = listOf<TextView>(requireView().findViewById(R.id.comTv),
                requireView().findViewById(R.id.columnTv1), requireView().findViewById(R.id.columnTv2),
                requireView().findViewById(R.id.columnTv3), requireView().findViewById(R.id.columnTv4))
            val tableTitle = mutableListOf<String?>()
            // The first column comes from the server titles and needs tlt to hold at least one
            // entry.
            tableTitle.add(bean.tlt[0])
            //表格标题按顺序添加
            if (bean.id == 1) {
                val string15 = LgTools.getString("EventDetail_Exponent_Header_2", "主胜")
                tableTitle.add(string15)
                val string16 = LgTools.getString("APP_Odds_HDP", "让球")
                tableTitle.add(string16)
                val string17 = LgTools.getString("EventDetail_Exponent_Header_4", "客胜")
                tableTitle.add(string17)
            } else if (bean.id == 2) {
                val string10 = LgTools.getString("APP_Odds_Win", "胜")
                tableTitle.add(string10)
                val string11 = LgTools.getString("APP_Odds_Draw", "平")
                tableTitle.add(string11)
                val string12 = LgTools.getString("APP_Odds_Lose", "负")
                tableTitle.add(string12)
            } else if (bean.id == 3) {
                val string13 = LgTools.getString("APP_Overview_Over", "大")
                tableTitle.add(string13)
                val string14 = LgTools.getString("APP_Odds_OU", "大小球")
                tableTitle.add(string14)
                val string15 = LgTools.getString("APP_Overview_Under", "小")
                tableTitle.add(string15)
            }
            tableTitle.add(STR_TIME)

            // Ids 1 to 3 give five titles and other ids give two; k < 5 keeps the index within the
            // five header TextViews.
            for (k in tableTitle.indices) {
                if (k < 5) {
                    val tv: TextView? = tvs!![k]
                    tv!!.text = tableTitle[k]
                }
            }

            //公司
            val companys: MutableList<CompanyBean> = ArrayList<CompanyBean>()
            // isFirst records whether the requested company is in the list; posi is its index in
            // bean.l, counted over all entries, including those skipped below.
            var isFirst = false
            var posi = 0
            for (companyBean in bean.l) {
                // Only companies with ae == 0 are shown.
                if (companyBean.ae == 0) {
                    val comBean = CompanyBean()
                    comBean.comId = companyBean.id
                    comBean.comName = companyBean.cn
                    LogUtil.i(TAG,"hhhh公司id = ${companyBean.id}  公司名称 = ${companyBean.cn}")
                    comBean.isIcChecked = (reqParams?.comId == companyBean.id)
                    if (comBean.isIcChecked == true) {
                        isFirst = true
                        posi = bean.l.indexOf(companyBean)
                    }
                    companys.add(comBean)
                }
            }
            // When the requested company is missing, the first listed one is checked and written
            // into reqParam, so the next request is for a company that is shown.
            if (!isFirst && companys.size > 0) {
                companys[0].isIcChecked = true
                reqParam?.comId = companys[0].comId
                LogUtil.i(TAG,"hhhh没有该公司 reqParams?.comId = ${reqParams?.comId}  默认选择 companys[0].comId = ${companys[0].comId}")
            } else {
                requireView().findViewById<XRecycleView>(R.id.companyXrv).recyclerView.scrollToPosition(posi)
            }
            // The adapter and its click listener are made once; later emissions only replace the
            // company data.
            if (comadapter == null) {
                comadapter = CompanyAdapter(requireActivity())
                requireView().findViewById<XRecycleView>(R.id.companyXrv).setAdapter(comadapter)
                comadapter?.setOnItemClickListener { view, position, o ->
                    if (AntiShakeUtil2.check()) return@setOnItemClickListener
                    val data = o as CompanyBean
                    //切换公司先清空，等到数据回来再显示
                    indexDetailAdapter?.data?.clear()
                    indexDetailAdapter?.notifyDataSetChanged()
                    // checkCom also sets reqParam.comId, which getData reads and showData matches
                    // replies against.
                    checkCom(data.comId)
                    // A company cached with rows is shown from dataMap with no request; a company
                    // cached with an empty list, or not cached at all, is loaded through the
                    // refresh layout, whose onRefresh calls refresh().
                    if (dataMap.containsKey(data.comId)) {
                        if ((dataMap[data.comId]?.size ?: 0) == 0) {
                            reqParams.comId = data.comId
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                        } else {
                            requireView().findViewById<NetDataView>(R.id.notView).setLists(dataMap[data.comId] as MutableList<Any>?)
                            requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
                            indexDetailAdapter?.data?.addAll(dataMap[data.comId]!!)
                            indexDetailAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        reqParams.comId = data.comId
                        refresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                }
            }
            // Runs on every emission, so the checked flags set above replace any earlier
            // selection.
            comadapter?.setData(companys)
            //没有公司的话该隐藏就隐藏
            if (comadapter?.data?.isEmpty()==true) {
                val llCom = requireView().findViewById<LinearLayout>(R.id.comLL)
                llCom.visibility = View.GONE
                refreshView(0)
            }else requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    /**
     * Pull-down goes to refresh(), which restarts paging, and pull-up goes to loadMore(), which
     * continues from the last row.
     */
    fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    //页面加载更多
                    loadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    //刷新页面
                    refresh()
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }
            })
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentView(requireView().findViewById<RecyclerView>(R.id.indexXrv))
    }

    /**
     * Keeps exactly one company checked: the one whose id equals comId.
     */
    fun checkCom(comId: Int) {
        reqParam?.comId = comId
        //切换逻辑
        val comAdapterData = comadapter?.data
        for (bean in comAdapterData?:listOf()) {
            bean.isIcChecked = comId == bean.comId
        }
        comadapter?.notifyDataSetChanged()
    }

    /**
     * With no companies there is nothing to request, so the refresh state is only closed.
     */
    fun refresh() {
        if (comadapter?.data.isNullOrEmpty()){
            refreshView(0)
            return
        }
        // Resets the cursor so the request asks for the first page, and showData then clears the
        // old rows.
        lastId = 0
        getData(reqParam)
    }

    fun loadMore() {
        if ((indexDetailAdapter?.data?.size ?: 0) > 0) {
            // The list is sorted newest first, so the cursor is the id of the oldest row shown;
            // with an empty list lastId keeps its old value.
            lastId = indexDetailAdapter?.data?.let{indexDetailAdapter?.data?.get(it.size - 1)?.id}
        }
        getData(reqParam)
    }

    /**
     * Read once, when the fragment is constructed, and reused for every header.
     */
    val STR_TIME = LgTools.getString("EventDetail_Exponent_Header_5", "变化时间")

    fun getData(params: ComExponetialViewMoedel.ReqParams?) {
        requireView().findViewById<LinearLayout>(R.id.comLL).visibility = View.VISIBLE
        LogUtil.i(TAG,"请求前reqParam id = ${reqParam?.comId}")
        // A missing comId or event id is sent as -1, and a missing type as 0; the argument order
        // is cursor, page size, company, market, event.
        presenter?.comExponential(lastId?:0, PAGESIZE, params?.comId?:-1, type ?: 0, params?.event_id?:-1)
    }
    val lock: ReentrantLock = ReentrantLock();
    /**
     * Runs under a lock on dataMap. Any exception is logged and swallowed, and the method always
     * returns Unit.
     */
    fun showData(resp: ComExponentialResp?, comId: Int?): Unit? {
        synchronized(dataMap) {
            try {
                // Drops replies for a company the user has since switched away from, because
                // checkCom has already changed reqParam.comId.
                if (comId != reqParam?.comId) return Unit
                resp?.list?.forEach {
                    // Rows are tagged 1 when the id matches chu_id, 2 when it matches gun_id, and
                    // 0 otherwise.
                    if (it?.id == resp?.chu_id) {
                        it?.setpTag(1)
                    } else if (it?.id == resp?.gun_id) {
                        it?.setpTag(2)
                    } else it?.setpTag(0)
                }
                if (indexDetailAdapter?.data == null) {
                    indexDetailAdapter?.setData(resp?.list)
                } else {
                    // A first-page reply (lastId 0) replaces the rows; any other page is merged in
                    // with addBean.
                    if (lastId != null && lastId == 0) {
                        indexDetailAdapter?.data?.clear()
                    }
                    resp?.list?.forEach {
                        addBean(it, indexDetailAdapter?.data!!)
                    }
                }
                // Sorting after each merge keeps the newest-first order that loadMore depends on
                // for its cursor.
                Collections.sort(indexDetailAdapter?.data!!, panDataComparator)
                // dataMap gets a copy of the rows, not the adapter's list, so clearing the adapter
                // on a company switch leaves the cache intact.
                if (dataMap.containsKey(reqParam?.comId)) {
                    dataMap[reqParam?.comId]?.clear()
                    dataMap[reqParam?.comId]?.addAll(indexDetailAdapter?.data!!)
                } else {
                    val temp = mutableListOf<ComExponentialResp.ComExponentialBean>()
                    temp.addAll(indexDetailAdapter?.data!!)
                    dataMap[reqParam?.comId ?: 0] = temp
                }
                requireView().findViewById<NetDataView>(R.id.notView).setLists(dataMap[reqParam?.comId] as MutableList<Any>?);

                indexDetailAdapter?.notifyDataSetChanged()
                if (indexDetailAdapter?.data != null) {
                    // Called with the total row count, which sets no-more-data only when nothing
                    // is shown; a no-more-data flag set earlier from an empty page stays set.
                    indexDetailAdapter?.data?.let { refreshView(it.size) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.i(TAG, "lock 异常")
            } finally {
                LogUtil.i(TAG, "unlock")
            }
        }
        return Unit
    }
    /**
     * 在target中查找bean，找到则用最新的对象替换，找不到则添加
     */
    fun addBean(
        bean: ComExponentialResp.ComExponentialBean,
        target: MutableList<ComExponentialResp.ComExponentialBean>
    ) {
        // Matching uses the bean's equals: an equal entry is replaced in place and keeps its
        // position; otherwise the bean is appended.
        if (target.contains(bean)){
            //替换
            target.set(target.indexOf(bean), bean)
        }else{
            target.add(bean)
        }
    }

    override fun onComExponentialCallBack(resp: ComExponentialResp?, comId: Int) {
        // An empty page here sets no-more-data before showData runs; for example, an empty page
        // while 15 rows are shown still stops load-more.
        if (resp != null) refreshView(resp.list.size) else refreshView(0)
        LogUtil.i(TAG,"请求返回reqParam id = ${reqParam?.comId}")
        showData(resp, comId)
    }

    /**
     * Always closes both the refresh and load-more indicators; a size of 0 or less also turns off
     * further loading. requireView throws when the view is gone, and the catch absorbs it.
     */
    private fun refreshView(dataSize: Int) {
        try {
            if (dataSize <= 0) requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setNoMoreData(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (view?.findViewById<NetDataView>(R.id.notView) != null) {
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failed request closes the spinners and stops further load-more.
     */
    override fun onFaile(code: Int, message: String?, type: Int) {
        refreshView(0)
    }

    // 按更新时间倒序
    private val panDataComparator: Comparator<ComExponentialResp.ComExponentialBean> =
        Comparator { lhs, rhs ->
            if (lhs.update_time > rhs.update_time) {
                // Newer update_time sorts first: rows with times 300, 100 and 200 end up in the
                // order 300, 200, 100.
                return@Comparator -1
            } else if (lhs.update_time < rhs.update_time) {
                return@Comparator 1
            }
            // Equal times compare as 0, and Collections.sort is stable, so those rows keep their
            // merged order.
            0
        }

    override fun onGameExponentialCallBack(resp: MutableList<GameExponentialBean>?) {
        // This reply only closes the refresh state, using its size, and a null list counts as 0.
        resp?.size?.let { refreshView(it) } ?:refreshView(0)
    }
}
