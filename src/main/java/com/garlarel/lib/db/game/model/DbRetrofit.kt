/*
 * Wraps DbNetService calls. Each fetch builds a service from the no-cache Gson Retrofit, runs the
 * request on the io scheduler and delivers results to the given DefaultObserver, also on io.
 * Observers must therefore switch threads before touching views. dbUpdate uses getGsonRetrofit
 * instead and returns a Call that has not been run.
 */
package com.garlarel.lib.db.game.model

import com.garlarel.lib.bean.game.football_1.FootballBean
import com.garlarel.lib.db.game.ex.updata.DBFileBean
import com.garlarel.lib.net.RetrofitUtil
import com.garlarel.lib.net.bean.SubscriptonBean2
import com.garlarel.lib.net.interceptor.DefaultObserver

import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Call

object DbRetrofit : RetrofitUtil() {

    fun getTournamentData(map: Map<String, @JvmSuppressWildcards Any>,
                            observer: DefaultObserver<Any>) {
        RetrofitUtil.getGsonRetrofitNoCache().create(DbNetService::class.java)
            .getTournamentData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(observer)
    }

    fun getMatchIncrement(map: Map<String, Long>,
                            observer: DefaultObserver<SubscriptonBean2<FootballBean>>){
        RetrofitUtil.getGsonRetrofitNoCache().create(DbNetService::class.java)
            .getMatchIncrement(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(observer)
    }

    fun getFileName(map: Map<String, Any>,
                          observer: DefaultObserver<DBFileBean>) {
        RetrofitUtil.getGsonRetrofitNoCache().create(DbNetService::class.java)
            .getFileName(map)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(observer)
    }

    fun dbUpdate(url: String): Call<ResponseBody>{
        // Nothing runs here; the caller must execute or enqueue the Call and consume the streamed
        // body itself.
        return getGsonRetrofit().create(DbNetService::class.java).downLoadDb(url)
    }
}
