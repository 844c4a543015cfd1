/*
 * Fetches three independent pieces of the points screen: the hot shop list, a banner image and the
 * points value. Each comes through its own RetrofitAchieve call and its own pair of view
 * callbacks. Every callback is wrapped so that an exception thrown while handling a response is
 * printed rather than propagated. The Sorter is created only in onStart, which must run before
 * setResetCurrPage.
 */
package com.evratro.garlarel.ui.personal.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.home.common.Sorter
import com.evratro.garlarel.ui.personal.bean.RecommendShopBean
import com.evratro.garlarel.ui.personal.contract.IntegralContract
import com.evratro.mvpbase.presenter.BasePresenter

class IntegralPresenter :
    BasePresenter<IntegralContract.View>() {
    var mSorter: Sorter? = null
    fun shopHotList() {
        RetrofitAchieve.getShopHotList(object : DefaultObserver<RecommendShopBean>() {
            override fun onSuccess(result: ResponseResult<RecommendShopBean>) {
                try {
                    result.apply {
                        // A missing list is reported through onHotFailt with code 0 and an empty
                        // message, not as a success.
                        if (data.list != null) {
                            view?.showHotSuccess(ret, msg, data!!.list)
                        } else view?.onHotFailt(0, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                try {
                    view?.onHotFailt(code, eMsg);

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getBannerData() {
        // Requests ad images for the integral slot; when data is null, nothing is sent to the view
        // at all.
        RetrofitAchieve.adImg("integral", "", object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
                try {
                    result.apply {
                        if (data != null) view?.showAdImgSuccess(ret, msg, data)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                try {
                    view?.onAdImgFailt(code, eMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun toIntegral() {
        RetrofitAchieve.toIntegral(object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
                try {
                    result.apply {
                        // Unlike the other two requests, data is forwarded even when null, so the
                        // view receives a possibly null payload.
                        view?.showIntegralSuccess(ret, msg, data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                try {
                    view?.onIntegralFailt(code, eMsg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onStart() {
        mSorter = Sorter()
    }

    fun setResetCurrPage() {
        mSorter!!.resetCurrPage()
    }
}
