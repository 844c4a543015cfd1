/*
 * Sends the ad requests: each method puts its arguments into a map, turns the map into a JSON body
 * with toJsonBody, and calls the matching ApiAdService endpoint on a non-caching Retrofit client.
 * The call runs on the RxJava io scheduler, and the caller's observer receives the result on the
 * Android main thread.
 */
package com.garlarel.ad.model;

import com.garlarel.ad.service.ApiAdService;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.interceptor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RetrofitAd extends RetrofitUtil {

    /**
     * 获取app广告列表
     */
    public static void adImgList(String position, int number, int type, int tabbar_id, DefaultObserver defaultObserver) {
        // The map keys are the JSON field names the server receives; int arguments are boxed as
        // numbers.
        Map params = new HashMap<String, Object>();
        params.put("position", position);
        params.put("number", number);
        params.put("type", type);
        params.put("tabbar_id", tabbar_id);

        getGsonRetrofitNoCache().create(ApiAdService.class).adImg(toJsonBody(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultObserver);
    }

    /**
     * 广告点击事件
     */
    public static void adEvent(int ad_id, int choose_type, DefaultObserver defaultObserver) {
        // ad_id names the ad and choose_type the kind of event; both are sent as they are given.
        Map params = new HashMap<String, Object>();
        params.put("ad_id", ad_id);
        params.put("choose_type", choose_type);

        getGsonRetrofitNoCache().create(ApiAdService.class).adEvent(toJsonBody(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultObserver);
    }
}
