/*
 * Declares the report and appeal endpoints for users and experts, plus the two lists of report
 * reasons. The four report and appeal calls share one reply type, nullable Objects, so their data
 * carries no model of its own. The expert reasons call sends no body, while the user one takes a
 * RequestBody.
 */
package com.evratro.garlarel.model.service

import com.garlarel.lib.net.ResponseResult
import com.evratro.garlarel.ui.home.bean.ReportBean
import com.evratro.garlarel.ui.report.bean.RerportTypeBeanItem

import io.reactivex.Observable

import java.util.Objects

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths split by target: tort/ for users and expert/ for experts.
 */
interface ApiReportService {


    /**
     * 举报——用户
     */
    @POST("v1.4/tort/report")
    fun tortReport(@Body body: RequestBody) : Observable<ResponseResult<Objects?>>

    /**
     * 举报——专家
     */
    @POST("v1.4/expert/report")
    fun expertReport(@Body body: RequestBody) : Observable<ResponseResult<Objects?>>

    /**
     * 申诉——专家
     */
    @POST("v1.4/expert/appeal")
    fun expertAppeal(@Body body: RequestBody) : Observable<ResponseResult<Objects?>>

    /**
     * 申诉——用户
     */
    @POST("v1.4/tort/appeal")
    fun tortAppeal(@Body body: RequestBody) : Observable<ResponseResult<Objects?>>

    /**
     * 举报——专家——举报类型
     */
    @POST("v1.4/expert/violates")
    fun getExpertViolates() : Observable<ResponseResult<List<ReportBean>>>

    /**
     * 举报——用户——举报类型
     */
    @POST("v1.4/tort/type")
    fun tortReportType(@Body body: RequestBody) : Observable<ResponseResult<List<RerportTypeBeanItem>>>
}
