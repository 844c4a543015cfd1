/*
 * Retrofit declaration of the data-sync endpoints: query-map GETs for tournament data, match
 * increments and file names, a POST with a request body for football changes, and a download from
 * an absolute URL. All of them return an Rx Observable of ResponseResult except the download,
 * which returns a raw Call.
 */
package com.garlarel.lib.db.game.model

import com.garlarel.lib.bean.game.football_1.FootballBean
import com.garlarel.lib.db.game.ex.updata.DBFileBean
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean2

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DbNetService {
    
    @GET("v1.4/incremental_data/timely")
    fun getTournamentData(@QueryMap map: Map<String, @JvmSuppressWildcards Any>):
        Observable<ResponseResult<Any>>

    @GET("v1.4/match_increment.json/timely")
    fun getMatchIncrement(@QueryMap map: Map<String, Long>):
        Observable<ResponseResult<SubscriptonBean2<FootballBean>>>

    @GET("v1.4/file_name/timely")
    fun getFileName(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<ResponseResult<DBFileBean>>

    @POST("v1.4/foot_match_modify")
    fun getFootBallData(@Body requestBody:RequestBody): Observable<ResponseResult<SubscriptonBean2<FootballBean>>>

    @Streaming
    @GET
    fun downLoadDb(@Url fileUrl: String): Call<ResponseBody>

}
