/*
 * A pull-to-refresh list of experts, embedded as a LinearLayout, that fetches pages over the
 * network and shows them through SearchExpertListAdapter. Pull gestures and attachment to the
 * window lead into refresh or loadMore, then getExpertList, which builds the query from pageParam,
 * filterId and type; on success refreshExpertList merges the page into expertData and updates the
 * state view. filterId is copied from the activity-scoped BallGameViewModel, so the host context
 * must be a FragmentActivity. The isIsloading flag in pageParam keeps requests from overlapping.
 */
package com.evratro.garlarel.ui.ballgame.forecast.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.garlarel.lib.BaseManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.libbaseview.glide.sunfusheng.util.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.expert.adapter.SearchExpertListAdapter
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.view.StateView2
import com.evratro.garlarel.view.XRecycleView
import kotlinx.android.synthetic.main.fragment_ballgame_expertlist.view.*
import skin.support.content.res.SkinCompatResources

class BallGameExpertListView constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // 类名
    val TAG = "BallGameExpertListView"

    /**
     * The same list object is handed to the adapter; refreshExpertList changes it in place and
     * then calls notifyDataSetChanged.
     */
    val expertData: MutableList<ExpertListBean> = ArrayList()

    private var expertListAdapter: SearchExpertListAdapter? = null
    /**
     * Created by resetPageParam during init, so refresh and loadMore can use !! after
     * construction.
     */
    private var pageParam: PaginationParam? = null

    /**
     * Updated by the view model observer and sent as "filter"; a change here does not start a new
     * request by itself.
     */
    private var filterId = 0

    private val PAGE_SIZE = 20

    var dp256 = Utils.dp2px(
        BaseManager.getInstance().context,
        256f
    )
    var dp56 = Utils.dp2px(
        BaseManager.getInstance().context,
        56f
    )

    /**
     * Sent as "plan_event_filter"; setting it does not reload the list.
     */
    var type: Int = 0
        set(value) {
            field = value
        }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    fun setType_2(value: Int): BallGameExpertListView {
        this.type = value
        return this
    }

    var pullListener: XRecycleView.PullListener = object : XRecycleView.PullListener {
        override fun onRefresh(pullAction: QMUIPullLayout.PullAction) {
            refresh()
        }

        override fun onLoadMore(pullAction: QMUIPullLayout.PullAction) {
            loadMore()
        }
    }

    init {
        // A null context fails here with a NullPointerException.
        initView(context!!, attrs, defStyleAttr)
    }

    /**
     * Property initializers run in declaration order, so this is assigned after init, and any
     * value set during initView is replaced by true.
     */
    private var isFirstIn = true


    val adapter: SearchExpertListAdapter?
        get() = expertListAdapter

    fun initColors() {
        val stateView : StateView2? = findViewById(R.id.stateView)
        stateView?.setBackgroundColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().context,
                R.color.item_content_bg
            )
        )
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val rootView = View.inflate(context, R.layout.fragment_ballgame_expertlist, this)
        ButterKnife.bind(rootView)
        resetPageParam()
        initStateView()
        initColors()

        // Scoped to the activity, so other views and fragments of the same activity share this
        // view model; a context that is not a FragmentActivity throws ClassCastException.
        val viewModel : BallGameViewModel = ViewModelProvider(context as FragmentActivity).get(
            BallGameViewModel::class.java)
        viewModel.info.observe(context as LifecycleOwner, object : Observer<GameTeamsInfoResp> {
            override fun onChanged(t: GameTeamsInfoResp?) {
                // Either branch leaves filterId equal to t.id; a null emission throws here because
                // of t!!. Clearing isFirstIn means the next attach refreshes only if the list is
                // empty.
                if (isFirstIn || filterId != t!!.id){
                    filterId = t!!.id
                    isFirstIn = false
                }
            }
        })

        expertListAdapter = SearchExpertListAdapter(
            context,
            expertData
        )
        val recyclerView = expertListXR.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        expertListXR.recyclerView.adapter = expertListAdapter
        expertListXR.setPullListener(pullListener)
    }


    private fun initStateView() {
        stateView.showContentNoAnim()
    }


    fun refresh() {
        // A refresh asked for while a request is running is dropped, not queued.
        if (!pageParam!!.isIsloading) {
            resetPageParam()
            getExpertList()
        }
    }

    private fun loadMore() {
        if (!pageParam!!.isIsloading) {
            // Requests whatever page currentpage holds, which refreshExpertList moves forward only
            // after a full page.
            getExpertList()
        }
    }

    private fun resetPageParam() {
        if (pageParam == null)
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null)
        else {
            // Later calls only rewind the page, keeping the existing object and its other fields.
            pageParam!!.currentpage = 1
        }
    }

    // 进入界面，主动拉取
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first attach always fetches. Re-attaching with items already loaded keeps them
        // without a new request.
        if ((isFirstIn || !hasData()) && expertListXR != null) {
            isFirstIn = false
            refresh()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    private fun hasData():Boolean{
        return if (expertListAdapter != null && expertData.size != 0)
            true
        else
            false
    }


    constructor(context: Context?) : this(context, null, 0, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    fun getExpertList() {
        val infoMap: MutableMap<String, Any> = HashMap()
        // Without pageParam the request falls back to page 0 and 20 items; type_id is fixed at 1.
        infoMap["page"] = if (pageParam != null) pageParam!!.currentpage else 0
        infoMap["pageSize"] = if (pageParam != null) pageParam!!.pagesize else 20
        infoMap["type_id"] = 1
        infoMap["filter"] = filterId
        infoMap["plan_event_filter"] = type

        // Set before the call. The success path clears it in refreshExpertList, a null list clears
        // it at once, and onException clears it too.
        pageParam?.isIsloading = true
        ExpertRetrofit.getExpertList(HashMap<String?, Any?>(infoMap), object : DefaultObserver<SubscriptonBean<ExpertListBean>>() {

            override fun onSuccess(result: ResponseResult<SubscriptonBean<ExpertListBean>>?) {

                val ls : ArrayList<ExpertListBean>? = result?.data?.list
                // When the response has no list, only the loading flag is cleared; the pull
                // animations and the state view are left as they were.
                ls?.run {
                    refreshExpertList(this)
                } ?: run { pageParam?.isIsloading = false }

            }

            // On failure the pull animations stop and loading ends; the page number and the loaded
            // items stay as they were.
            override fun onException(code: Int, eMsg: String?) {
                expertListXR.finishAllActionsRun()
                pageParam?.isIsloading = false
            }

        })
    }


    /**
     * 刷新专家列表
     */
    fun refreshExpertList(list: ArrayList<ExpertListBean>) {
        // Example with pagesize 20: a first page of 20 clears the old items, appends the 20 and
        // calls inc. A following page of 7 appends them, sets isHasmore to false and calls
        // setHasNoMore.
        try {
            expertListXR.finishAllActionsRun()
            if (pageParam != null) {
                pageParam!!.isIsloading = false
            }
            // Clearing only on the first page makes refresh replace the list while load-more
            // appends to it.
            if (pageParam != null && pageParam!!.isFirstPage) {
                expertData.clear()
            }
            expertData.addAll(list)
            if (pageParam != null && pageParam!!.isFirstPage && list.size == 0) {
                stateView.showNoData()
            } else {
                stateView.showContentNoAnim()
            }
            // An empty later page also lands here, because 0 is less than the page size, so paging
            // stops.
            if (list.size < if (pageParam != null) pageParam!!.pagesize else PAGE_SIZE) {
                if (pageParam != null) {
                    pageParam!!.isHasmore = false
                }
                expertListXR.setHasNoMore()
            } else if (list.size > 0) {
                if (pageParam != null) {
                    pageParam!!.inc()
                }
            }

            // An empty list shows the no-data state whatever the page.
            if (expertData.size > 0) {
                if (expertListAdapter != null) {
                    expertListAdapter!!.notifyDataSetChanged()
                }
            } else {
                stateView.showNoData()
            }

        } catch (e: Exception) {
            // Errors are only logged; the loading flag was already cleared at the top unless the
            // failure came before that.
            e.printStackTrace()
        }
    }


}
