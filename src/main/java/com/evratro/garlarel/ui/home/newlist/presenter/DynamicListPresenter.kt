/*
 * Loads a channel's paged item list and a guess-you-like list through HomeRetrofit and hands the
 * results to the DynamicListContract view. getFirstPageData resets the pager held in mSorter and
 * calls getHomeTabList(true), which replaces newLists. getNextPageData calls getHomeTabList(false)
 * only while mSorter reports more pages, and that call appends to newLists. The item total from
 * the latest response is kept in count and turned into mSorter.totalPage at 20 items per page, and
 * isShowNoData reads newLists together with two flags.
 */
package com.evratro.garlarel.ui.home.newlist.presenter

import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.HomeRetrofit
import com.evratro.garlarel.ui.circles.response.PersonArticleResp
import com.evratro.garlarel.ui.home.bean.ChannelPageBean
import com.evratro.garlarel.ui.home.newlist.DynamicListContract
import com.evratro.garlarel.ui.home.newlist.bean.ItemBean
import com.evratro.garlarel.ui.home.newlist.bean.ItemList

class DynamicListPresenter : DynamicListContract.Presenter() {

    /**
     * Chooses the list getHomeTabList requests; the value 9998 is only requested while the stored
     * "ISSINGIN" flag is true.
     */
    var channelId: Int = 0
    /**
     * Item total from the last successful list response; getFirstPageData reuses it before the new
     * request returns, so on a first call it is still 0.
     */
    var count = 0
    @JvmField
    var mInx: Int = 0
    /**
     * In this class these two flags are only read, by isShowNoData; both start false.
     */
    var focusIsHasData = false
    var hasBanerData = false
    var channelPageBean: ChannelPageBean? = null
    /**
     * Items across all loaded pages: a first-page load clears and refills it, and a load-more
     * appends to it.
     */
    var newLists = ArrayList<ItemBean>()

    override fun onStart() {
    }

    //获取猜你喜欢的数据
    fun getGuessData(page: Int, page_size: Int) {
        // The request runs asynchronously; the list reaches the view as null when the response
        // carries no data.
        HomeRetrofit.getGuessData(
            page,
            page_size,
            object : DefaultObserver<PersonArticleResp>() {
                override fun onSuccess(result: ResponseResult<PersonArticleResp>) {
                    try {
                        if (isViewActive()) {
                            view.getGuessLikeSuccess(result.data?.list)
                        }
                    } catch (e: Exception) {
                        // An exception thrown while handing data to the view is routed to this
                        // observer's onException with code -501 and an empty message, so the view
                        // still gets a failure callback.
                        onException(-501, "")
                        e.printStackTrace()
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view.getGuessLikeFail(code, eMsg)
                    }
                }
            })
    }

    fun subscribAuthor(author_id: Int, callImp: CallImp) {
        GarlaRelManager.getCollectionManager().toFollowOnOff(author_id, 1, 1, callImp)
    }

    /**
     * 栏目内容列表
     */
    fun getHomeTabList(type: Boolean) {
        // For channel 9998 without the stored flag, no request is sent and mSorter is left
        // unchanged, but the header is still refreshed with a null second argument.
        if (channelId == 9998 && !SPfUtil.getInstance().getBoolean("ISSINGIN")) {
            //未登录，不调用请求
            view.notifyChannelHeaderUI(channelPageBean, null)
            return
        }
        HomeRetrofit.getContentList(
            channelId,
            mSorter.nextPage,
            mSorter.pageSize,
            object : DefaultObserver<ItemList>() {
                override fun onSuccess(result: ResponseResult<ItemList>) {
                    try {
                        if (result.data != null) {
                            count = result.data!!.count
                            // Rounds up, so a count of 41 gives (41 + 19) / 20 = 3 pages and 40
                            // gives 2; this is set even when the view is gone.
                            mSorter.totalPage = (count + 19) / 20
                            if (isViewActive()) {
                                // The page is only marked as loaded while the view is active, so a
                                // late response does not advance paging.
                                mSorter.markCurrPage()
                                if (type) {
                                    newLists.clear()
                                    newLists.addAll(result.data!!.list)
                                    view.notifyChannelHeaderUI(channelPageBean, null)
                                } else {
                                    //加载更多
                                    result?.data?.list?.let { newLists.addAll(it) }
                                    view.notifyLoadMoreUI()
                                    if (!mSorter.hasMore()) {
                                        view.closeLoadMore()
                                    }
                                }
                            }
                        } else {
                            // A response without data is reported as a failure using the server's
                            // ret and msg.
                            onException(result.ret, result.msg)
                        }
                    } catch (e: Exception) {
                        // Exceptions here are only printed; the view gets no callback.
                        e.printStackTrace()
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view.getGuessLikeFail(code, eMsg)
                    }
                }
            })
    }

    override fun getFirstPageData() {
        // Because count comes from the previous response, totalPage is 0 on the first call until
        // the response handler recomputes it.
        mSorter.resetCurrPage()
        // Rounded-up division by 20: a count of 45 gives 3 pages, and a count of 19 gives 1.
        mSorter.totalPage=(count + 19) / 20
        getHomeTabList(true)
    }

    override fun getNextPageData() {
        // With no pages left no request is sent and only the load-more footer is closed.
        if (mSorter.hasMore()) {
            getHomeTabList(false)
        } else {
            view.closeLoadMore()
        }
    }

    //是否显示无数据样式
    fun isShowNoData(): Boolean {
        try {
            // True only when the focus flag, the banner flag and the item list are all empty.
            if (!focusIsHasData && !hasBanerData && newLists.size == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
