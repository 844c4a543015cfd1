/*
 * Shows the logged-in user's posts in a RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh and page-by-page load-more. All paging state lives in pageParam: refresh()
 * resets it to the first page, loadMore() keeps the current page, and both call getData(), which
 * asks the presenter for one page. The presenter answers through getPostsSucces or onFailt. Both
 * clear the loading flag, stop the refresh spinners and notify the views. postBeans is the one
 * list that is mutated in place and is handed to both the adapter and NetDataView, so every change
 * to it must be followed by their notifyDataSetChanged calls.
 */
package com.evratro.garlarel.ui.personal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.manager.GarlaRelManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.common.PaginationParam
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.personal.adapter.PostAdapter
import com.evratro.garlarel.ui.personal.bean.PostBean
import com.evratro.garlarel.ui.personal.contract.PostContract
import com.evratro.garlarel.ui.personal.presenter.PostPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

import skin.support.content.res.SkinCompatResources

class PostManagerFragment : BaseFragmentKt<PostPresenter>(), PostContract.View {
    private var postAdapter: PostAdapter? = null;
    private val postBeans: MutableList<PostBean.Post> =
        mutableListOf()

    /**
     * Created by resetPageParam in initView; refresh and loadMore dereference it with !!, so
     * initView must run before either of them.
     */
    private var pageParam: PaginationParam? = null;
    /**
     * Serves both as the request size and as the last-page test: a response of exactly 20 items
     * keeps load-more enabled, while 19 marks no more data.
     */
    private val PAGE_SIZE = 20

    /**
     * 0 or null自然刷新
     * 1刷新到最顶端
     */
    var flag: Int? = 0

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        // The presenter gets its context before the adapter asks it for the post listener.
        presenter?.setContext(activity as Context)
        postAdapter = PostAdapter(
            postBeans,
            0,
            presenter?.getPostListenr(activity as Context),
            activity as Context
        )
        //分割线
        requireView().findViewById<RecyclerView>(R.id.post_recyclerview)?.addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(
                    context,
                    R.color.border_news
                ), 0f, 20f
            )
        )

        requireView().findViewById<RecyclerView>(R.id.post_recyclerview)?.layoutManager =
            LinearLayoutManager(activity as Context)
        requireView().findViewById<RecyclerView>(R.id.post_recyclerview)?.adapter = postAdapter
        // This must come before autoRefresh below, because the refresh listener calls refresh(),
        // which needs a non-null pageParam.
        resetPageParam()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                }
            })
        // Starts the first load by firing onRefresh, which goes through refresh() to fetch page 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        // Links the empty/no-network view to the list and the RecyclerView; its retry click
        // triggers the same auto refresh.
        requireView().findViewById<NetDataView>(R.id.notView)?.bindingParentViewAndDate(
            requireView().findViewById<RecyclerView>(R.id.post_recyclerview), postBeans,
            object : NetDataView.NotNetOnClickListener {
                override fun operation(v: View) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
                }

            })

        return contentView
    }

    /**
     * A refresh that arrives while a request is in flight is dropped; otherwise paging restarts at
     * page 1 before fetching.
     */
    private fun refresh() =
        if (!pageParam!!.isIsloading) {
            resetPageParam()
            getData()
        } else {

        }

    /**
     * Fetches whatever page pageParam now points at; that page is advanced only by inc() after a
     * successful response.
     */
    private fun loadMore() =
        if (!pageParam!!.isIsloading) {
            getData()
        } else {

        }


    /**
     * The first call builds page 1 with PAGE_SIZE; later calls reset the existing object instead
     * of replacing it.
     */
    private fun resetPageParam() {
        if (pageParam == null) {
            pageParam =
                PaginationParam(
                    1,
                    PAGE_SIZE,
                    true,
                    false,
                    null
                )
        } else {
            pageParam?.reset()
        }
    }

    fun getData() {
        // Set before the request so refresh/loadMore ignore new triggers until a response callback
        // clears it.
        pageParam?.setIsloading(true)
        // When nobody is logged in, user id 0 is sent; page and size fall back to 1 and PAGE_SIZE
        // if pageParam is missing.
        presenter!!.getUserPagePost(
            GarlaRelManager.getLoginManager().loginBean?.user_id ?: 0,
            pageParam?.currentpage ?: 1, pageParam?.pagesize ?: PAGE_SIZE
        )
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_post
    }

    override fun onResume() {
        super.onResume()
        // Goes through the same isloading guard, so this refresh is skipped if the initial auto
        // refresh is still pending.
        refresh()
    }

    override fun showSuccess(code: Int, message: String) {
    }

    override fun onFailt(code: Int, message: String) {

        // requireView throws if the fragment has no view, so the try/catch covers responses that
        // arrive after the view is gone.
        try {
            // Clearing the flag lets the next refresh or load-more go ahead after a failure;
            // load-more is re-enabled so the user can retry.
            pageParam?.setIsloading(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                ?.setEnableLoadMore(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            requireView().findViewById<NetDataView>(R.id.notView)?.notifyDataSetChanged();
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getPostsSucces(postBean: PostBean) {

        try {
            pageParam?.setIsloading(false)
            // A null list leaves postBeans and the page number unchanged, but the spinners below
            // are still stopped.
            if (postBean.list != null) {
                //第一页
                if (pageParam?.isFirstPage ?: false) {
                    // Only a first-page response replaces the list; later pages append.
                    postBeans.clear()
                }
                postBeans.addAll(postBean.list)
                // Moves to the next page so the following loadMore requests it.
                pageParam?.inc()

                if (postBean.list.size == PAGE_SIZE) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        ?.setEnableLoadMore(true)

                } else {
                    //没数据了不允许加载
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        ?.setNoMoreData(true)
                }
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            postAdapter?.notifyDataSetChanged();


            requireView().findViewById<NetDataView>(R.id.notView)?.notifyDataSetChanged();
            // The flag is not cleared here, so once it is FLAG_TOP every later successful load
            // also scrolls to the top.
            if (flag != null && flag == PostPresenter.FLAG_TOP) {
                // Posted so the scroll runs after the RecyclerView has laid out the new data.
                requireView().findViewById<RecyclerView>(R.id.post_recyclerview).post(object :
                    Runnable {
                    override fun run() {
                        requireView().findViewById<RecyclerView>(R.id.post_recyclerview)
                            .smoothScrollToPosition(0)
                        ;
                    }
                });
            }
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
        }
    }

    /**
     * @param flag 0或者null 刷新后列表滚到当前位置
     * 1 滚到刷新
     */
    override fun refreshPosts(flag: Int) {
        // Starts a refresh and stores the flag that getPostsSucces reads to decide whether to
        // scroll to the top.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        this.flag = flag
    }
}
