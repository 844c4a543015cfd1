/*
 * Wraps three ApiCommonService calls in a singleton that declares no fields of its own. Each
 * method takes a parameter map the caller built and turns it into the request body with
 * toJsonBody. The request runs on the RxJava IO scheduler, and the passed observer receives the
 * result or the error on the Android main thread.
 */
package com.evratro.garlarel.model

import com.garlarel.ad.bean.BannerBean
import com.garlarel.lib.net.RetrofitUtil
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.service.ApiCommonService
import com.evratro.garlarel.ui.personal.wallet.bean.PayListBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Objects

object CommonRetrofit : RetrofitUtil() {
    /**
     * 获取banner列表
     */
    fun getBanners(map: HashMap<String?, Any?>, observer: DefaultObserver<ArrayList<BannerBean>>) {
        getGsonRetrofitNoCache().create(ApiCommonService::class.java)
            .getBanners(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取支付列表
     */
    fun getPaymentList(map: HashMap<String?, Any?>, observer: DefaultObserver<List<PayListBean>>) {
        getGsonRetrofitNoCache().create(ApiCommonService::class.java)
            .getPaymentList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 点赞/取消点赞、收藏/取消收藏
     */
    @JvmStatic
    fun toLikeOrCollection(map: HashMap<String?, Any?>, observer: DefaultObserver<Objects>) {
        // @JvmStatic lets Java code call this as a static method on CommonRetrofit, without going
        // through the INSTANCE field.
        getGsonRetrofitNoCache().create(ApiCommonService::class.java)
            .toLikeOrCollection(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
