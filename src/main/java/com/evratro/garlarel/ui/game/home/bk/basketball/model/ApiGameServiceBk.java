package com.evratro.garlarel.ui.game.home.bk.basketball.model;

import com.garlarel.lib.bean.game.football.DataBkBean;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Desc：请求 的 中转
 */
public interface ApiGameServiceBk {
    //分页查询篮球即时赛事列表
    @POST("v1.4/basketball/immediate_list")
    Observable<ResponseResult<SubscriptonBean<NowBeanBk>>> getimmediateListBk(@Body RequestBody body);

    //分页查询篮球即时赛事列表
    @POST("v1.4/basketball/immediate_list")
    Observable<ResponseResult<SubscriptonBean<NowBeanBk>>> getimmediateListBkIO(@Body RequestBody body);

    //查询分时版赛事列表
    @POST("v1.4/basketball/immediate_calendar")
    Observable<ResponseResult<List<DataBkBean>>> getimmediateCalendar(@Body RequestBody body);


    //分页查询篮球即时赛事关注列表
    @POST("v1.4/basketball/immediate_follow")
    Observable<ResponseResult<SubscriptonBean<NowBeanBk>>> getimmediateFollowBk(@Body RequestBody body);


}
