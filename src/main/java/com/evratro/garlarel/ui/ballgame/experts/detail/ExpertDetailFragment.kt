/*
 * Shows one expert's details as a single list: a chart item, then an on-sale section and a history
 * section, each led by a title row. The list loads page by page through the presenter, with
 * pull-to-refresh and load-more. Each load starts through SmartRefreshLayout.autoRefresh, from the
 * first user-info emission of the activity-scoped PersonalInfoViewModel, from the page becoming
 * visible while new or empty, or from a tap on the empty view. onGetExpertDetailData rebuilds the
 * shared expertDetailData list that both the adapter and the empty view read, advances pageParam,
 * and then closes the refresh indicators.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garlarel.modulelanguage.impl.LgTools
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.ExpertDataChartItem
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.ExpertProBean
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.GetExpertDetailDataResp
import com.evratro.garlarel.ui.ballgame.experts.detail.bean.TitleBean
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.garlarel.ui.circles.viewmodel.PersonalInfoViewModel
import com.evratro.mvpbase.view.base.BaseFragmentKt

class ExpertDetailFragment() : BaseFragmentKt<ExpertDetailPresenter>() , ExpertDetailCallBack.View {

    companion object {
        /**
         * Goes through the secondary constructor, so type is stored both in the field and in the
         * arguments bundle.
         */
        fun getInstance(type: Int) = ExpertDetailFragment(type)
    }

    /**
     * Set from the shared view model; its user id goes into every request, and 0 is sent while it
     * is still null.
     */
    var expertInfo: UserInfo2? = null
    var type = 0
    /**
     * True until a first load is started or a response arrives; the info observer,
     * setUserVisibleHint and onGetExpertDetailData all clear it, so only one of the two triggers
     * starts the initial refresh.
     */
    private var isFirstIn = true
    /**
     * Created once by resetPageParam and then reused; later resets only move it back to page 1.
     */
    private var pageParam: PaginationParam? = null
    private var expertDetailAdapter: ExpertDetailAdapter? = null
    /**
     * The rows the adapter shows and the empty view watches; each response rebuilds it in place,
     * so both keep seeing the same list.
     */
    private val expertDetailData = mutableListOf<MultiItemEntity>()
    /**
     * Every on-sale item received so far across pages, kept apart from the display list so later
     * pages can be merged and de-duplicated before the list is rebuilt.
     */
    private val sell = mutableListOf<MultiItemEntity>()
    /**
     * Every history item received so far across pages, merged the same way as sell.
     */
    private val history = mutableListOf<MultiItemEntity>()
    /**
     * Chart item from the first page, kept so later pages can put it back at the top after the
     * list is cleared.
     */
    private var diagram: ExpertDataChartItem? = null
    var topH = BallGameDetailsActivity.TOP_HEIGHT_NOR_PX
    /**
     * type is passed to the presenter with every request to choose which expert data is loaded.
     * It is also kept in the arguments, since a page the system recreates is built with none, and
     * read back in initView.
     */
    constructor(type: Int) : this() {
        this.type = type
        arguments = Bundle().apply { putInt("type", type) }
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // Restores type when the system recreated the page through the no-argument constructor.
        arguments?.let { type = it.getInt("type") }
        // Scoped to the activity, so the user info comes from the hosting activity's view model;
        // if getInfoResp returns null, no load starts from here.
        ViewModelProvider(requireActivity()).get(PersonalInfoViewModel::class.java).getInfoResp()?.observe(viewLifecycleOwner,object :
            Observer<UserInfo2?>{
            override fun onChanged(t: UserInfo2?) {
                // Every info emission is stored for later requests. Only the first one triggers
                // a load; later changes to the expert info start no refresh.
                expertInfo = t
                if(isFirstIn){
                    isFirstIn = false
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        })

        // pageParam must exist before the refresh listener is installed, since refresh and
        // loadMore dereference it with !!.
        resetPageParam()
        initRefreshLayout()
        expertDetailAdapter = ExpertDetailAdapter(expertDetailData)
        requireView().findViewById<RecyclerView>(R.id.expertDetailXR)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.expertDetailXR).adapter = expertDetailAdapter
        //创建空布局
        requireView().findViewById<NetDataView>(R.id.notView).bindingParentViewAndDate(requireView().findViewById<RecyclerView>(R.id.expertDetailXR),expertDetailData,object : NetDataView.NotNetOnClickListener{
            override fun operation(view: View?) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        })
        return contentView
    }

    private fun initRefreshLayout() {
        // autoRefresh reaches onRefresh here, so every programmatic load also goes through refresh
        // and its loading check.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnMultiPurposeListener(object : SimpleMultiPurposeListener(){
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            }
        })
    }
    /**
     * 刷新列界面
     */
    private fun refreshView(size: Int) {
        try {
            // After a successful response the list always holds at least the two title rows, so
            // size 0 only comes from onReqFaile, which then marks the footer as having no more
            // data.
            if (size <= 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
            }
            // Both indicators are closed, whichever gesture started the request.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            // Redraws the empty view from the current size of expertDetailData.
            if(view?.findViewById<NetDataView>(R.id.notView) != null){
                requireView().findViewById<NetDataView>(R.id.notView).notifyDataSetChanged()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * 刷新数据
     */
    private fun refresh() {
        // Ignored while pageParam reports a request in flight; resetting to page 1 makes the
        // response replace the whole list.
        if(!pageParam!!.isIsloading()){
            resetPageParam()
            getExperData()
        }
    }
    /**
     * 加载更多数据
     */
    private fun loadMore() {
        // Requests pageParam's current page, which onGetExpertDetailData already advanced after
        // the previous full page.
        if(!pageParam!!.isIsloading()){
            //进行加载更多
            getExperData()
        }
    }
    private val PAGE_SIZE = 10
    private fun resetPageParam() {
        if(pageParam == null){
            // Starts at page 1 with PAGE_SIZE rows per request.
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        }else{
            pageParam?.let{
                it.setCurrentpage(1)
            }
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            if (isFirstIn || !hasData()){
                // If the view does not exist yet, nothing starts here, and the info observer in
                // initView starts the first load instead.
                view?.findViewById<RecyclerView>(R.id.expertDetailXR)?.let {
                    isFirstIn = false
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        }
    }

    /**
     * True once the display list holds any row; after any success this includes at least the title
     * rows.
     */
    private fun hasData() = (expertDetailAdapter != null && expertDetailData != null && expertDetailData.size != 0)

    override fun getContentViewResId(): Int {
        return R.layout.fragment_expert_detail
    }

    fun getExperData(){
        // Missing values fall back to user id 0, page 0 and page size PAGE_SIZE.
        getPresenter()?.getExpertDetailData(expertInfo?.getUser_id()?:0,type,pageParam?.getCurrentpage()?:0,pageParam?.getPagesize()?:PAGE_SIZE)
    }
    /**
     * Item types set here are 4 for title rows, 2 for on-sale plans and 3 for history plans; the
     * chart item keeps its own.
     */
    override fun onGetExpertDetailData(resp: GetExpertDetailDataResp) {
        try {
            isFirstIn = false
            //请求成功
            pageParam?.setIsloading(false)
            // On page 1 the response replaces everything: the lists are cleared and the display
            // list is built as chart, on-sale title, on-sale items, history title, history items.
            if (pageParam?.isFirstPage() == true) {
                //第一页数据
                expertDetailData.clear()
                history.clear()
                sell.clear()
                diagram = resp.diagram
                expertDetailData.add(resp.diagram)
                val titleBean = TitleBean()
                titleBean.itemType = 4
                // An empty section still gets its title row, flagged notData, so both headings
                // always appear.
                if(resp.sell.isEmpty()){
                    titleBean.notData = true
                    titleBean.titleStr =
                        LgTools.getString("Expert_OnsalePlan","在售方案")
                    expertDetailData.add(titleBean)
                }else{
                    titleBean.notData = false
                    titleBean.titleStr =
                        LgTools.getString("Expert_OnsalePlan","在售方案")
                    expertDetailData.add(titleBean)
                    resp.sell.forEach {
                        it.itemType = 2
                        sell.add(it)
                        expertDetailData.add(it)
                    }
                }
                val historyTitleBean = TitleBean()
                historyTitleBean.itemType = 4
                if(resp.history.isEmpty()){
                    historyTitleBean.notData = true
                    historyTitleBean.titleStr =
                        LgTools.getString("Expert_HistoryPlan","历史方案")
                    expertDetailData.add(historyTitleBean)
                }else{
                    historyTitleBean.notData = false
                    historyTitleBean.titleStr =
                        LgTools.getString("Expert_HistoryPlan","历史方案")
                    expertDetailData.add(historyTitleBean)
                    resp.history.forEach {
                        it.itemType = 3
                        history.add(it)
                        expertDetailData.add(it)
                    }
                }
            } else {
                //其他页数据
                resp.history.forEach {
                    //contains 依赖 equals() 判断是否重复
                    if(!history.contains(it)){
                        history.add(it)
                    }
                }
                resp.sell.forEach {
                    //contains 依赖 equals() 判断是否重复
                    if(!sell.contains(it)){
                        sell.add(it)
                    }
                }

                // Later pages rebuild the display list from the merged sell and history lists, so
                // new on-sale items appear too and an item sent twice is shown once.
                expertDetailData.clear()

                // The chart is re-added only if a first page has set it.
                diagram?.let { expertDetailData.add(it) }
                val titleBean = TitleBean()
                titleBean.itemType = 4
                if(sell.isEmpty()){
                    titleBean.notData = true
                    titleBean.titleStr =
                        LgTools.getString("Expert_OnsalePlan","在售方案")
                    expertDetailData.add(titleBean)
                }else{
                    titleBean.notData = false
                    titleBean.titleStr =
                        LgTools.getString("Expert_OnsalePlan","在售方案")
                    expertDetailData.add(titleBean)
                    sell.forEach {
                        // Only ExpertProBean entries are shown; anything else in sell stays out of
                        // the list.
                        if(it is ExpertProBean){
                            it.itemType = 2
                            expertDetailData.add(it)
                        }
                    }
                }
                val historyTitleBean = TitleBean()
                historyTitleBean.itemType = 4
                if(history.isEmpty()){
                    historyTitleBean.notData = true
                    historyTitleBean.titleStr =
                        LgTools.getString("Expert_HistoryPlan","历史方案")
                    expertDetailData.add(historyTitleBean)
                }else{
                    historyTitleBean.notData = false
                    historyTitleBean.titleStr =
                        LgTools.getString("Expert_HistoryPlan","历史方案")
                    expertDetailData.add(historyTitleBean)
                    history.forEach {
                        // As with sell, only ExpertProBean entries from history reach the list.
                        if(it is ExpertProBean){
                            it.itemType = 3
                            expertDetailData.add(it)
                        }
                    }
                }
            }
            // Only the history count decides paging: with PAGE_SIZE 10, ten history items move on
            // to the next page and seven stop further paging, whatever the number of on-sale
            // items.
            if(resp.history?.size?:0 < (pageParam?.getPagesize()?:PAGE_SIZE)){
                pageParam?.setHasmore(false)
            }else{
                pageParam?.inc()
            }
            // The adapter and then the empty view are refreshed after the list is rebuilt.
            expertDetailAdapter?.notifyDataSetChanged()
            refreshView(expertDetailData.size)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onReqFaile(code: Int, message: String?, reqCode: Int) {
        try {
            // A failure closes the refresh indicators and, with size 0, marks no more data; the
            // list stays as it was.
            refreshView(0)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
