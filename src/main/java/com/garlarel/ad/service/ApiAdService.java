/*
 * Declares the two ad endpoints as Retrofit POST calls that take a JSON request body and return an
 * RxJava Observable of a ResponseResult.
 */
package com.garlarel.ad.service;

import com.garlarel.ad.bean.AdvertisingBean;
import com.garlarel.lib.net.ResponseResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiAdService {


    /**
     * 广告点击事件
     *
     * @return Observable<ResponseResult < Object>>
     */
    @POST("v1.4/event/advertising_choose")
    Observable<ResponseResult<Object>> adEvent(@Body RequestBody params);

    /**
     * 获取app广告列表
     *
     * @return Observable<ResponseResult < List < AdvertisingBean>>>
     */
    @POST("v1.4/ad_list")
    Observable<ResponseResult<List<AdvertisingBean>>> adImg(@Body RequestBody params);

}
