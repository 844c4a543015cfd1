/*
 * Retrofit interface declaring three calls: two streaming GETs whose full URL is passed per call
 * through @Url and that return a raw ResponseBody, and one POST to a fixed path that returns an
 * RxJava Observable of a wrapped H5InfoBean list.
 */
package com.garlarel.h5.model;

import com.garlarel.h5.bean.H5InfoBean;
import com.garlarel.lib.net.ResponseResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiStoresService {
    /**
     * 下载资源文件
     * @param url
     * @return
     */
    @Streaming//大文件下载
    @GET
    Call<ResponseBody> downLoadRnRes(@Url String url);

    /**
     * 获取离线包列表（强制）
     * @return
     */
    @POST("/h5/offline/list")
    Observable<ResponseResult<List<H5InfoBean>>> getH5Offline();

    /**
     * 更新文件（App安装文件）
     * @param url
     * @return
     */
    @GET
    @Streaming//大文件下载
    Call<ResponseBody> appUpdate(@Url String url);
}
