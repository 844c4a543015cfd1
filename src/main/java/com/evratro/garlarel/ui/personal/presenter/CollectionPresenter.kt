/*
 * Loads and pages the user's collected articles, filtered by keyword. It also forwards like,
 * unlike and uncollect actions and reloads from the first page after each succeeds. Page state
 * lives in the Sorter created by onStart, and every paging method dereferences it with !!, so
 * onStart must run before refreshList, loadMore, myCollect or setResetCurrPage. refreshList resets
 * the Sorter and fetches, and loadMore fetches only while the Sorter reports more pages.
 * myCollect's callback advances currPage and chooses between replacing and appending.
 * getCollectList is a separate expert-list request whose results go straight to
 * refreshCollectList.
 */
package com.evratro.garlarel.ui.personal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.model.HomeRetrofit
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.expert.bean.ExpertListBean
import com.evratro.garlarel.ui.home.common.Sorter
import com.evratro.garlarel.ui.personal.bean.CollectionBean
import com.evratro.garlarel.ui.personal.contract.CollectionContract

/**
 *@description: 专家收藏
 */
class CollectionPresenter : CollectionContract.Presenter() {
    var mSorter: Sorter? = null
    var type: Int = 0
    /**
     * Sent as the search filter on every myCollect request; the default empty string is passed as
     * is.
     */
    var keyword: String = ""

    override fun onStart() {
        mSorter = Sorter()
    }

    fun getCollectList(map: Map<String, Any>) {
        // The incoming map is copied into a HashMap with nullable key and value types for the
        // request call.
        ExpertRetrofit.getCollectList(HashMap<String?, Any?>(map), object : DefaultObserver<SubscriptonBean<ExpertListBean>>() {
            override fun onSuccess(result: ResponseResult<SubscriptonBean<ExpertListBean>>?) {
                // Results that arrive after the view is gone, or that have no data or no list, are
                // dropped without any callback.
                if (isViewActive() && result != null && result.data != null) {
                    val data = result.data?.list
                    if (data != null) view?.refreshCollectList(data)
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive()) view?.onFailure(code, eMsg)
            }
        })
    }

    fun setResetCurrPage() {
        mSorter!!.resetCurrPage()
    }

    fun myCollect() {
        PersonalKRetrofit.myCollectArticle(mSorter!!.nextPage, mSorter!!.pageSize, keyword, object : DefaultObserver<CollectionBean>() {
            override fun onSuccess(result: ResponseResult<CollectionBean>) {
                try {
                    if (result.isSuccess() && isViewActive()) {
                        // currPage only advances once a page arrives successfully, so a failed
                        // request leaves the Sorter where it was and the same nextPage is asked
                        // for again. For example, if nextPage is 1, currPage becomes 1 and the
                        // view's list is replaced rather than appended to.
                        mSorter!!.currPage = mSorter!!.nextPage
                        if (mSorter!!.currPage == 1) {
                            view.refreshList(1, result.data?.list)
                        } else {
                            view.loadMoreList(1, result.data?.list)
                        }
                        if (!mSorter!!.hasMore()) {
                            view.closeLoadMore()
                        }
                    } else {
                        // Non-success responses, and successes that arrive after the view is gone,
                        // are routed to onException, which itself only reports while the view is
                        // active.
                        onException(result.ret, result.msg)
                    }
                } catch (e: Exception) {
                    // Any exception from the view callbacks or the Sorter is reported with a fixed
                    // code and an empty message, then printed.
                    onException(-501, "")
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view.onFailure(code, eMsg)
                }
            }
        })
    }

    override fun refreshList() {
        mSorter!!.resetCurrPage()
        myCollect()
    }

    override fun loadMore() {
        // When no more pages remain, no request is sent and the view is only told to stop loading
        // more.
        if (mSorter!!.hasMore()) {
            myCollect()
        } else {
            view.closeLoadMore()
        }
    }

    /**
     * 文章点赞
     * @param id 文章id
     */
    fun articleLike(id: Int) {
        HomeRetrofit.articleLike(id, object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>?) {
                if (result != null && result.isSuccess()) {
                    if (isViewActive()) {
                        // A successful like reloads the collection from the first page so the view
                        // reflects the new state; a null result is ignored.
                        refreshList()
                    }
                } else if (result != null) {
                    onException(result.ret, result.msg)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view.onFailure(code, eMsg)
                }
            }
        })
    }

    /**
     * 文章取消点赞
     * @param id 文章id
     */
    fun articleUnLike(id: Int) {
        HomeRetrofit.articleUnLike(id, object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>?) {
                if (result != null && result.isSuccess()) {
                    if (isViewActive()) {
                        refreshList()
                    }
                } else if (result != null) {
                    onException(result.ret, result.msg)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view.onFailure(code, eMsg)
                }
            }
        })
    }

    /**
     * 文章取消收藏
     * @param id 文章id
     */
    fun unCollectArticle(id: String) {
        // id.toInt() throws NumberFormatException for a non-numeric id before any request is made.
        HomeRetrofit.unCollectArticle(id.toInt(), object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>?) {
                if (result != null && result.isSuccess()) {
                    if (isViewActive()) {
                        refreshList()
                    }
                } else if (result != null) {
                    onException(result.ret, result.msg)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view.onFailure(code, eMsg)
                }
            }
        })
    }
}
