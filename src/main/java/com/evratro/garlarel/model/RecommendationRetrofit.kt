/*
 * Wraps five ApiRecommendationService calls in a singleton that declares no fields of its own.
 * Each method takes a parameter map the caller built and forwards it unchanged through toJsonBody
 * as the request body. The call runs on the RxJava IO scheduler, and the observer's success and
 * error callbacks arrive on the Android main thread. No method adds, removes or checks keys, so
 * the request parameters are entirely the caller's choice.
 */
package com.evratro.garlarel.model

import com.garlarel.lib.net.RetrofitUtil
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.service.ApiRecommendationService
import com.evratro.garlarel.ui.personal.recommendation.bean.ChoseGameBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendDetailBean
import com.evratro.garlarel.ui.personal.recommendation.bean.RecommendInfoEditBean
import com.evratro.garlarel.ui.personal.recommendation.bean.WriteRecommendBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @description 专家推荐相关retrofit
 */
object RecommendationRetrofit : RetrofitUtil() {
    /**
     * 获取推荐列表
     */
    fun getRecommendationList(map: HashMap<String?, Any?>, observer: DefaultObserver<RecommendBean>) {
        // Asks Retrofit's create for the service proxy on every call rather than keeping one in a
        // field, and the other methods here do the same.
        getGsonRetrofitNoCache().create(ApiRecommendationService::class.java)
            .getRecommendationList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取推荐列表详情
     */
    fun getRecommendationDetail(map: HashMap<String?, Any?>, observer: DefaultObserver<RecommendDetailBean>) {
        // Uses the same body handling as getRecommendationList, but the reply is parsed as
        // RecommendDetailBean.
        getGsonRetrofitNoCache().create(ApiRecommendationService::class.java)
            .getRecommendationDetail(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 选择比赛列表
     */
    fun getSelectTheGameList(map: HashMap<String?, Any?>, observer: DefaultObserver<ChoseGameBean>) {
        // The reply is parsed as one ChoseGameBean rather than a list.
        getGsonRetrofitNoCache().create(ApiRecommendationService::class.java)
            .getSelectTheGameList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 推荐规则列表
     */
    fun getRecommendRuleList(map: HashMap<String?, Any?>, observer: DefaultObserver<WriteRecommendBean>) {
        // The reply type is WriteRecommendBean, although the call fetches rules.
        getGsonRetrofitNoCache().create(ApiRecommendationService::class.java)
            .getRecommendRuleList(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取编辑推荐
     */
    fun getRecommendInfo(map: HashMap<String?, Any?>, observer: DefaultObserver<RecommendInfoEditBean>) {
        // The reply is parsed as RecommendInfoEditBean.
        getGsonRetrofitNoCache().create(ApiRecommendationService::class.java)
            .getRecommendInfo(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
