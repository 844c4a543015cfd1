/*
 * Declares common POST endpoints for banners, likes or collections, and payment methods, each
 * taking a caller-built RequestBody and returning an RxJava Observable of ResponseResult.
 */
package com.evratro.garlarel.model.service

import com.garlarel.ad.bean.BannerBean
import com.garlarel.lib.net.ResponseResult
import com.evratro.garlarel.ui.personal.wallet.bean.PayListBean
import io.reactivex.Observable
import java.util.Objects
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiCommonService {
    @POST("v1.4/banners")
    fun getBanners(@Body body: RequestBody): Observable<ResponseResult<ArrayList<BannerBean>>>

    // 点赞/收藏
    @POST("v1.4/like-or-collection")
    fun toLikeOrCollection(@Body body: RequestBody): Observable<ResponseResult<Objects?>>

    /**
     * Returns payment methods as a plain List of PayListBean, while getBanners declares an
     * ArrayList.
     */
    @POST("v1.4/buy/payment-method")
    fun getPaymentList(@Body body: RequestBody): Observable<ResponseResult<List<PayListBean>>>
}
