/*
 * Loads paged records for the set date and type and keeps them in mList, which the fragment's
 * adapter shares. Each request asks for mSorter.nextPage and, on success, records that page as the
 * current one. Page 1 replaces the list, and later pages are appended to it. onStart must run
 * before any request, because it creates mSorter, which is then used with !!.
 */
package com.evratro.garlarel.ui.personal.wallet.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.home.common.Sorter
import com.evratro.garlarel.ui.personal.wallet.bean.Consumption
import com.evratro.mvpbase.presenter.BasePresenter

class PurchaseDetailsPresenter : BasePresenter<PurchaseDetailsContract.View>() {
    var mSorter: Sorter? = null
    var mList = mutableListOf<Consumption>()
    var date: String = ""
    var type: Int = 1
    /**
     * Increased by every request. A response is applied only if its number is still the latest, so
     * an older answer, for example one for the previous date after setDate, is dropped.
     */
    private var requestSeq = 0
    override fun onStart() {
        mSorter = Sorter()
    }

    fun getSpendRecord() {
        val page = mSorter!!.nextPage
        val seq = ++requestSeq
        PersonalKRetrofit.getSpendRecord(
            page,
            mSorter!!.pageSize,date,
            type,
            object : DefaultObserver<ArrayList<Consumption>>() {
                override fun onSuccess(result: ResponseResult<ArrayList<Consumption>>) {
                    if (isViewActive() && seq == requestSeq) {
                        mSorter?.setCurrPage(page);
                        if (result.data != null) {
                            if (mSorter!!.currPage == 1) {
                                mList.clear()
                                mList.addAll(result.data)
                                view.refreshList(0, mList)
                            } else {
                                mList.addAll(result.data)
                                view.loadMoreList(0, mList)
                                // A short page, for example 4 rows when pageSize is 10, means
                                // nothing follows it, so load-more is closed.
                                if (result.data.size < mSorter!!.pageSize) {
                                    view.closeLoadMore()
                                }
                            }
                        } else {
                            // A null data body still ends the refresh animation and leaves the
                            // list unchanged.
                            view.refreshList(0, mList)
                        }
                    }
                }

                // Failures reach the view whenever it is active, whatever their request number.
                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view.onFailure(code, eMsg)
                    }
                }
            })
    }

    fun setResetCurrPage() {
        mSorter!!.resetCurrPage()
    }

    // -----刷新-------
    fun refreshList() {
        mSorter!!.resetCurrPage()
        getSpendRecord()
    }

    // ------加载更多-------
    fun loadMore() {
        getSpendRecord()
    }

    fun closeLoad() {
        view.closeLoadMore()
    }

}
