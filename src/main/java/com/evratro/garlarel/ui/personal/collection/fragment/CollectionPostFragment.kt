/*
 * Shows the user's collected posts in a paged list with pull-to-refresh and load-more, fetched
 * from PostPresenter in pages of 20. myType chooses the mode. With 0 the list loads by itself when
 * the view is created. With any other value nothing is fetched until toSearch has stored a
 * non-empty keyword. Requests go through presenter.getPosts with page, myType and keywords.
 * getPostsSucces merges the result into postBeans, the list the adapter and NetDataView also read.
 * onFailt and the empty cases go through toRefreshLayout, which stops the spinners and marks the
 * end of the data.
 */
package com.evratro.garlarel.ui.personal.collection.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.personal.bean.PostBean
import com.evratro.garlarel.ui.personal.collection.adapter.CollectionPostAdapter
import com.evratro.garlarel.ui.personal.contract.PostContract
import com.evratro.garlarel.ui.personal.presenter.PostPresenter
import com.evratro.mvpbase.view.base.BaseSearchFragmentKt

import skin.support.content.res.SkinCompatResources

/**
 * 描述：我的收藏 帖子
 */
class CollectionPostFragment(type: Int) : BaseSearchFragmentKt<PostPresenter>(type), PostContract.View {
    private var postAdapter: CollectionPostAdapter? = null
    private val postBeans: MutableList<PostBean.Post?> = ArrayList()
    private var page = 1
    /**
     * When true, the next successful result replaces postBeans instead of being appended to it.
     */
    private var isRefresh = false
    /**
     * Last search keyword; it is sent with every request, including load-more.
     */
    var keywords: String = ""
    var myType: Int = type

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        presenter?.setContext(activity)
        postAdapter = CollectionPostAdapter(postBeans, activity)
        requireView().findViewById<RecyclerView>(R.id.post_recyclerview)?.addItemDecoration(MyItemDecoration(
            SkinCompatResources.getColor(context, R.color.border_news),
            25f,
            15f))
        requireView().findViewById<RecyclerView>(R.id.post_recyclerview)?.layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.post_recyclerview)?.adapter = postAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnMultiPurposeListener(object :
            SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Type 0 pages freely; other types page only when a keyword is set.
                if (myType == 0) {
                    isRefresh = false
                    presenter?.getPosts(page, myType, keywords)
                } else {
                    if (keywords.length > 0) {
                        isRefresh = false
                        presenter?.getPosts(page, myType, keywords)
                    } else {
                        // With no keyword the spinner is stopped and load-more is marked finished,
                        // and no request is made.
                        toRefreshLayout(0)
                    }
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (myType == 0) {
                    getData()
                } else {
                    if (keywords.length > 0) {
                        getData()
                    } else {
                        toRefreshLayout(0)
                    }
                }
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }
        })
        // Only type 0 loads at once; other types wait for toSearch.
        if (myType == 0) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        }
        requireView().findViewById<NetDataView>(R.id.notView)
            ?.bindingParentViewAndDate(requireView().findViewById<RecyclerView>(R.id.post_recyclerview), postBeans , object : NetDataView.NotNetOnClickListener {
                override fun operation(view: View?) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
                }
            })

        return contentView
    }

    /**
     * Starts a fresh load from page 1 that replaces the current rows once the result arrives.
     */
    fun getData() {
        page = 1
        isRefresh = true
        presenter?.getPosts(page, myType, keywords)
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_post
    }

    fun toRefreshLayout(dataSize: Int) {
        try {
            // Sizes under the page size of 20 mean nothing more to load; failures pass 0, so
            // load-more is marked finished.
            if (dataSize < 20) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    ?.setNoMoreData(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    ?.setNoMoreData(false)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                ?.setEnableLoadMore(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                ?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                ?.finishLoadMore()
            requireView().findViewById<NetDataView>(R.id.notView)
                ?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSuccess(code: Int, message: String) {
    }

    override fun onFailt(code: Int, message: String) {
        toRefreshLayout(0)
    }

    override fun getPostsSucces(postBean: PostBean) {
        try {
            if (postBean.list != null) {
                // page advances whenever a non-null list arrives, even an empty one.
                page++
                if (isRefresh) {
                    postBeans.clear()
                }
                postBeans.addAll(postBean.list)
                // A full batch of 20 keeps load-more on, while 19 or fewer, including 0, marks the
                // end of the data.
                if (postBean.list.size == 20) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        ?.setEnableLoadMore(true)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        ?.setNoMoreData(true)
                }
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                ?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                ?.finishLoadMore()
            // The adapter and NetDataView are notified only after postBeans has its final
            // contents.
            postAdapter?.notifyDataSetChanged()
            requireView().findViewById<NetDataView>(R.id.notView)
                ?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshPosts(flag: Int) {
        // This goes through onRefresh, so for types other than 0 it reloads only while a keyword
        // is set.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.autoRefresh()
    }

    override fun toSearch(_keyWord: String) {
        keywords = _keyWord
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.setNoMoreData(false)
        // An empty keyword clears the rows and reuses the failure path, so the spinners stop and
        // NetDataView updates without a request.
        if (_keyWord.length == 0) {
            postBeans.clear()
            onFailt(0,"")
            return
        }
        // Same reset as getData, but the keyword comes straight from the argument.
        page = 1
        isRefresh = true
        presenter?.getPosts(page, myType, _keyWord)
    }
}
