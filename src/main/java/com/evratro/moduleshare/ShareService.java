package com.evratro.moduleshare;

import com.garlarel.lib.bean.share.IntegralStatus;
import com.garlarel.lib.net.ResponseResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The endpoint the share manager calls.
 */
public interface ShareService {

    /** 每日积分领取 **/
    @POST("v1.4/integral/daily-give")
    Observable<ResponseResult<IntegralStatus>> integralDailyGive(@Body RequestBody body);
}
