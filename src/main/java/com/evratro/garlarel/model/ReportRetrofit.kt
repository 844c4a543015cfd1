/*
 * Wraps the report and appeal calls to ApiReportService, so callers pass a parameter map and an
 * observer instead of building Retrofit calls themselves. Each method gets a Retrofit from
 * getGsonRetrofitNoCache, creates the service proxy, turns the map into a request body with
 * toJsonBody where a map is taken, and subscribes the given observer. The request runs on the
 * RxJava IO scheduler and results are delivered on the Android main thread, so observers may touch
 * views directly. The methods keep no state between calls and can be called in any order.
 */
package com.evratro.garlarel.model

import com.garlarel.lib.net.RetrofitUtil
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.service.ApiReportService
import com.evratro.garlarel.ui.home.bean.ReportBean
import com.evratro.garlarel.ui.report.bean.RerportTypeBeanItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects

object ReportRetrofit: RetrofitUtil() {
    // 注意 观察者 Objects 其实是Object,
    // 举报
    fun tortReport(map: HashMap<String, Any>, observer: DefaultObserver<Objects>) {
        // A new service proxy is created on every call. subscribeOn moves the network request off
        // the caller's thread, and observeOn switches delivery to the main thread for the observer
        // below it.
        getGsonRetrofitNoCache()
            .create(ApiReportService::class.java)
            .tortReport(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun tortReportType(
        map: HashMap<String, Any>,
        observer: DefaultObserver<List<RerportTypeBeanItem>>
    ) {
        getGsonRetrofitNoCache()
            .create(ApiReportService::class.java)
            .tortReportType(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    // 申辩
    fun tortAppeal(map: HashMap<String, Any>, observer: DefaultObserver<Objects>) {
        getGsonRetrofitNoCache()
            .create(ApiReportService::class.java)
            .tortAppeal(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    @JvmStatic
    fun expertReport(
        map: Map<String, Any>,
        observer: DefaultObserver<Objects>
    ) {
        getGsonRetrofitNoCache()
            .create(ApiReportService::class.java)
            .expertReport(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun expertAppeal(
        map: Map<String, Any>,
        observer: DefaultObserver<Objects>
    ) {
        getGsonRetrofitNoCache()
            .create(ApiReportService::class.java)
            .expertAppeal(toJsonBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    @JvmStatic
    fun getExpertViolates(observer: DefaultObserver<List<ReportBean>>) {
        getGsonRetrofitNoCache()
            .create(ApiReportService::class.java)
            .getExpertViolates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
