/*
 * Retrofit service definition. The two streaming GETs fetch whatever absolute URL the caller
 * passes, without buffering the body in memory. The POST sends a request body to a path relative
 * to the base URL and emits the language list.
 */
package com.garlarel.modulelanguage.model;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.modulelanguage.bean.LgBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiStoresService {

    /**
     * 更新RN资源
     */
    @Streaming
    @GET
    Call<ResponseBody> downLoadRnRes(@Url String url);

    /**
     * App更新
     */
    @Streaming
    @GET
    Call<ResponseBody> appUpdate(@Url String url);

    /**
     * 获取语言列表
     */
    @POST("v1.4/language_list")
    Observable<ResponseResult<List<LgBean>>> getLanguageList(@Body RequestBody body);

}
