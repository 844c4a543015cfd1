/*
 * Displays a user's articles as a paged pull-to-refresh list. A single PaginationParam holds the
 * current page, page size, loading flag and has-more flag. refresh resets it and fetches, loadMore
 * fetches the current page, and getData marks loading and asks CirPresenter for that page of uid's
 * articles. setDatas replaces or appends adapter data and picks the state view. onLoad clears the
 * loading flag, stops the pull animation, detects the last page and advances the page counter. A
 * scroll listener reports direction and top/bottom reach to a PersonCenterActivity host.
 */
package com.evratro.garlarel.ui.circles.cv

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.circles.PersonCenterActivity
import com.evratro.garlarel.ui.circles.adapter.PersonArticlelistAdapter
import com.evratro.garlarel.ui.circles.presenter.CirPresenter
import com.evratro.garlarel.ui.home.bean.NewInfoBean
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity
import com.evratro.garlarel.view.OnVerticalScrollListener
import com.evratro.garlarel.view.StateView
import com.evratro.garlarel.view.XRecycleView
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter

/**
 * 个人主页的[文章]
 */
class PersonalArticleView (
        private val ctx: Context,
        private val cirPresenter: CirPresenter
) : BaseCV(ctx){

    private val contentV: View = LayoutInflater.from(ctx).inflate(R.layout.fragment_person_center, null)

    @BindView(R.id.listRv)
    lateinit var listRv : XRecycleView
    @BindView(com.garlarel.h5.R.id.stateView)
    lateinit var stateView: StateView //状态布局
    /**
     * Used both to create the pagination state and as the fallback size in getData; a response
     * shorter than this marks the last page.
     */
    private val PAGE_SIZE = 20
    private val articleadapter : PersonArticlelistAdapter = PersonArticlelistAdapter(ctx)
    /**
     * Assigned by resetPageParam at the start of init, so refresh, loadMore and onLoad can
     * dereference it with !!.
     */
    private var pageParam : PaginationParam? = null
    var binder: Unbinder? = null
    private var uid : Int = 0

    /**
     * Returns this for chaining; call it before the first fetch, since uid stays 0 until set.
     */
    fun setUid(uid : Int): PersonalArticleView{
        this.uid = uid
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

    /**
     * Ignored while a request is in flight, so repeated pulls cannot send overlapping requests or
     * reset the page mid-load.
     */
    private fun refresh() {
        if (!pageParam!!.isIsloading) {
            resetPageParam();
            getData();
        }
    }

    /**
     * No reset here: it requests currentpage, which onLoad advanced after the last non-empty page.
     */
    private fun loadMore() {
        if (!pageParam!!.isIsloading) {
            getData();
        }
    }

    /**
     * The first call creates the state starting at page 1 with PAGE_SIZE; later calls reuse the
     * same object through reset().
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam = PaginationParam(1, PAGE_SIZE, true, false, null);
        } else {
            pageParam!!.reset();
        }
    }

    /**
     * resetPageParam runs first so pageParam is non-null before anything reads it; binding then
     * precedes every listRv and stateView access.
     */
    init {
        resetPageParam()
        binder = ButterKnife.bind(this, contentV)
        listRv.setAdapter(articleadapter)
        articleadapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int, data: Any?) {
                // Clicks assume every adapter item is a NewInfoBean and open its detail page by
                // id.
                val it = data as NewInfoBean
                NewsDetailActivity.startNewsDetailActivity(ctx, it.id)

            }

        })
        listRv.recyclerView.setOnScrollListener(VerticalScrollListener())
        listRv.setEnabledEdges(15)
        listRv.setPullListener(pullListener)
        // Retry re-requests the current page without resetting pagination.
        stateView.setOnRetryClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //重试

                stateView.showProgress()
                getData()
            }

        })
        // Progress stays visible until setDatas shows content or no-data, or until onLoad shows
        // the error text.
        stateView.showProgress()
    }

    /**
     * Every callback does nothing unless the host context is a PersonCenterActivity; scrolling up
     * clears its top flag and scrolling down clears its bottom flag.
     */
    inner class VerticalScrollListener : OnVerticalScrollListener() {
        override fun onScrolledUp() {
            if (ctx is PersonCenterActivity) {
                ctx.setTop(false)
                ctx.setUp(true)
            }
        }

        override fun onScrolledDown() {
            if (ctx is PersonCenterActivity) {
                ctx.setBottom(false)
                ctx.setUp(false)
            }

        }

        override fun onScrolledToTop() {
            if (ctx is PersonCenterActivity) {
                val activity = ctx//通知顶部
                activity.setTop(true)
            }
        }

        override fun onScrolledToBottom() {
            if (ctx is PersonCenterActivity) {
                    val activity = ctx //到底部了
                    activity.setBottom(true)
                }
        }

    }

    /**
     * The page check reads currentpage as it was for this request, so this must run before onLoad
     * advances it. For example, an empty page 1 shows no-data, while an empty page 3 keeps the
     * content view.
     */
    override fun setDatas(data: Any) {
        data as List<NewInfoBean>
        if (pageParam != null && pageParam!!.currentpage==1 && data.size==0) {
            stateView.showNoData()
        } else {
            stateView.showContentNoAnim()

        }
        // The first delivery assigns the list directly; later page-1 deliveries clear old items
        // before appending, and other pages only append.
        if (articleadapter.data == null) {
            articleadapter.data = data
        } else {
            if (pageParam!!.currentpage == 1) {
                articleadapter.data.clear()
            }
            articleadapter.data.addAll(data)
            articleadapter.notifyDataSetChanged()
        }
    }

    override fun getView(): View {
        return contentV
    }

    /**
     * The loading flag is cleared only in onLoad, so each request needs a matching onLoad or
     * refresh and loadMore stay blocked.
     */
    override fun getData() {
        pageParam?.isIsloading = true
        cirPresenter.getUserPageAticle(uid, pageParam?.currentpage ?:1, pageParam?.pagesize?: PAGE_SIZE)
    }

    override fun onLoad(o: Any) {
        if (true) {
            // If the list was never bound, only the loading flag is cleared.
            if (!::listRv.isInitialized) {
                pageParam!!.isIsloading = false
                return
            }
            listRv.finishAllActionsRun()
            pageParam!!.isIsloading = false
        }
        // With pagesize 20, a result of 7 items sets has-more to false and shows the no-more
        // footer, while 20 items advances the page. A non-list result shows error text only when
        // nothing is displayed yet.
        if(o is List<*>){
            val collectEntitys = o
            val size = collectEntitys.size
            if (size < pageParam!!.pagesize) {
                pageParam!!.isHasmore = false
                listRv.setHasNoMore()
            }
            if (collectEntitys.isNotEmpty()) {
                pageParam!!.inc()
            }
        }else{
            if (articleadapter.data == null || articleadapter.data.size <= 0) {
                stateView.showErrorText()
            }
        }
    }

    /**
     * Goes through refresh, so it has no effect while a load is running.
     */
    override fun reset() {
        refresh()
    }

    override fun notifyData(o: Any) {}

    override fun onShow(isVisibleToUser: Boolean) {}

    /**
     * Unbinding after base cleanup releases the ButterKnife-bound views.
     */
    override fun onDestroy() {
        super.onDestroy()
        binder?.unbind()
    }

}
