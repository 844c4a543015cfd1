/*
 * Shows notices in a list that loads one page at a time through pull-to-refresh. Each fetched page
 * is inserted at the top of noticeBeans, and the list is kept newest-at-bottom. After a refresh
 * animation ends, the list scrolls back so the user keeps their place. onRefresh records lastIndex
 * before each fetch. onStateChanged then reads lastIndex and the fristLoad flag to choose the
 * scroll target, and page moves forward only when a fetch returns items. The same list backs the
 * adapter and the notView empty-state view.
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
import com.evratro.garlarel.ui.msg.about.adapter.NoticeAdapter
import com.evratro.garlarel.ui.msg.bean.NoticeBean
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt
import kotlinx.android.synthetic.main.activity_notice.*

import java.util.HashMap

class NoticeFragment : BaseFragmentKt<BaseNullKtPresenter>() {

    /**
     * Shared with the adapter and notView, so any change here shows in both after a notify call.
     */
    private val noticeBeans = mutableListOf<NoticeBean.Notice>()
    private var noticeAdapter: NoticeAdapter? = null
    /**
     * The next page to ask for. It stays the same after an empty or failed fetch, so the next pull
     * retries that same page.
     */
    private var page: Int = 1
    private var lastIndex: Int = 0
    private var fristLoad = true

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        // Tapping the empty or no-network view starts a refresh, which runs onRefresh.
        notView?.bindingParentViewAndDate(notice_recyclerview, noticeBeans, object : NetDataView.NotNetOnClickListener {
            override fun operation(view: View?) {
                refreshLayout!!.autoRefresh()
            }
        })
        val singIN = isSingIN()
        //已登录时清除红点
        if (singIN) {
            // The result is ignored in both callbacks.
            RetrofitAchieve.clearSingleRedDot(-1, 1, object : DefaultObserver<Any?>() {
                override fun onSuccess(result: ResponseResult<Any?>?) {}
                override fun onException(code: Int, eMsg: String) {}
            })
        }
        noticeAdapter = NoticeAdapter(context)
        noticeAdapter?.setData(noticeBeans)
        notice_recyclerview?.layoutManager = LinearLayoutManager(context)
        notice_recyclerview?.adapter = noticeAdapter
        refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // Acts only once the refresh has fully finished and the layout is back to idle.
                if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
                    if (fristLoad) {
                        fristLoad = false
                        // On the first load, scrolls to the last item, which is the bottom of the
                        // list.
                        notice_recyclerview?.scrollToPosition(noticeAdapter!!.itemCount - 1)
                    } else {
                        // Keeps the earlier view in place. For example, with 10 items lastIndex is
                        // 9; after 10 items are prepended the size is 20, so it scrolls to 20 − 9
                        // = 11.
                        notice_recyclerview?.scrollToPosition(noticeBeans.size - lastIndex)
                    }
                    notView?.notifyDataSetChanged()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Saved before fetching, so the scroll target above can be worked out once the new
                // items are in.
                lastIndex = noticeBeans.size - 1
                getNoticeList(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
        refreshLayout!!.setEnableLoadMore(false)
        // Loads the first page at once, through onRefresh.
        refreshLayout!!.autoRefresh()
        return contentView
    }


    override fun getContentViewResId(): Int {
        return R.layout.activity_notice
    }

    override fun dealNetWorkStatu(event: NetWorkStatu) {
        if (event.isNetWorkConn && noticeBeans.isEmpty()) {
            // Asks for page 1 only while nothing has been loaded yet, so loaded notices are not
            // prepended again.
            getNoticeList(1)
        }
    }

    /**
     * Sends the page number, a page size of 10 and level 1 as a JSON body.
     */
    fun getNoticeList(_page: Int) {
        val map = HashMap<String, Any?>()
        map.put("page", _page);
        map.put("pageSize", 10);
        map.put("level", 1);
        RetrofitAchieve.getNoticeList(gson.toJson(map), object : DefaultObserver<NoticeBean>() {
            override fun onSuccess(result: ResponseResult<NoticeBean>) {
                try {
                    // A null or empty list adds nothing and leaves page unchanged.
                    if ((result.data?.list?.size ?: 0) > 0) {
                        page += 1
                        result.data?.list?.forEach {
                            // Each item goes in at index 0 in turn, so the page's order is
                            // reversed. A page [a, b, c] ends up as [c, b, a, …existing].
                            noticeBeans.add(0, it)
                        }
                    }
                    // Ending the refresh fires the state change that onStateChanged uses to
                    // scroll.
                    refreshLayout?.finishRefresh()
                    noticeAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                try {
                    // On failure the refresh still ends, and the empty or error view is updated.
                    refreshLayout!!.finishRefresh()
                    notView!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })
    }

}
