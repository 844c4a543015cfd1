/*
 * Shows system notices in a list that grows upward: each pull-to-refresh fetches the next page and
 * places it above what is already shown, and load-more is switched off. noticeBeans is shared by
 * the adapter and notView, so every change to it is followed by notifying both. onRefresh records
 * lastIndex before a fetch, and onStateChanged uses it once the refresh animation ends to choose
 * the scroll position.
 */
package com.evratro.garlarel.ui.msg.about.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlarel.lib.net.NetWorkStatu
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.garlarel.R
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.msg.about.adapter.SystemNoticeAdapter
import com.evratro.garlarel.ui.msg.bean.SystemNoticeBean
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt
import kotlinx.android.synthetic.main.activity_notice.*

/**
 * 系统通知列表页面
 */
class SystemNoticeFragment : BaseFragmentKt<BaseNullKtPresenter>() {

    private val noticeBeans = mutableListOf<SystemNoticeBean.SystemNotice>()
    private var noticeAdapter: SystemNoticeAdapter? = null
    // Set to the list size minus one just before each fetch; with an empty list it is -1.
    private var lastIndex = 0
    // Next page to request; it advances only when a response carries at least one notice.
    private var page = 1
    // True until the first refresh settles, which then scrolls to the bottom instead of using
    // lastIndex.
    private var fristLoad = true

    override fun getContentViewResId(): Int {
        return R.layout.activity_notice
    }

    fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_system_notice
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        noticeAdapter = SystemNoticeAdapter(context)
        noticeAdapter!!.setData(noticeBeans)
        notice_recyclerview.layoutManager = LinearLayoutManager(context)
        notice_recyclerview.adapter = noticeAdapter
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                try {
                    // Reacts only when a finished refresh returns to idle, i.e. after
                    // getNoticeList has called finishRefresh.
                    if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
                        if (fristLoad) {
                            fristLoad = false
                            notice_recyclerview.scrollToPosition(noticeAdapter!!.itemCount - 1)
                        } else {
                            // Example: 20 notices shown gives lastIndex 19; a page of 20 more
                            // makes the size 40, so the list scrolls to position 21.
                            notice_recyclerview.scrollToPosition(noticeBeans.size - lastIndex)
                        }
                        noticeAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                lastIndex = noticeBeans.size - 1
                getNoticeList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
        refreshLayout.setEnableLoadMore(false)
        // autoRefresh fires onRefresh, which makes the first request.
        refreshLayout.autoRefresh()
        // notView watches the same list, and its retry action starts another refresh.
        notView.bindingParentViewAndDate(notice_recyclerview, noticeBeans, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                refreshLayout.autoRefresh()
            }
        })
        return contentView
    }

    fun getNoticeList(_page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = _page
        map["pageSize"] = 20
        RetrofitAchieve.getSystemNoticeList(gson.toJson(map), object : DefaultObserver<SystemNoticeBean>() {
            override fun onSuccess(result: ResponseResult<SystemNoticeBean>) {
                try {
                    refreshLayout.finishRefresh()
                    // An empty page leaves page unchanged, so the next refresh asks for that page
                    // again.
                    if (result.data.list.size > 0) {
                        page++
                        for (i in result.data.list.indices) {
                            // Inserting each item at index 0 reverses the page: a page [a, b, c]
                            // puts c, b, a ahead of the notices already shown.
                            noticeBeans.add(0, result.data.list[i])
                        }
                    }
                    noticeAdapter!!.notifyDataSetChanged()
                    notView.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                try {
                    // On failure the list is left as is, but finishing the refresh still lets
                    // onStateChanged scroll.
                    refreshLayout.finishRefresh()
                    notView.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun dealNetWorkStatu(event: NetWorkStatu) {
        if (event.isNetWorkConn && noticeBeans.isEmpty()) {
            // Asks for page 1 only while nothing has been loaded yet, so loaded notices are not
            // prepended again.
            getNoticeList(1)
        }
    }
}
