/*
 * Static helpers for the ApiGameServiceBk endpoints. Each helper builds a JSON body, creates the
 * service from the non-caching Gson Retrofit instance and subscribes the caller's observer with
 * the network work on the io scheduler. Delivery is on the main thread except in
 * getimmediateListBkIo.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.model;

import com.garlarel.lib.bean.game.football.DataBkBean;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.bean.SubscriptonBean;
import com.garlarel.lib.net.interceptor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc：请求 的类  业务方法
 */
public class GameAchieveBk extends RetrofitUtil {
    public static void getimmediateListBk(Map<String, Object> map,
                                          DefaultObserver<SubscriptonBean<NowBeanBk>> observer) {
        getGsonRetrofitNoCache().create(ApiGameServiceBk.class)
                .getimmediateListBk(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same request as getimmediateListBk, but observeOn also uses the io scheduler, so
     * the observer runs off the main thread. It must not touch views and must hand any UI work
     * over itself.
     */
    public static void getimmediateListBkIo(Map<String, Object> map,
                                          DefaultObserver<SubscriptonBean<NowBeanBk>> observer) {
        getGsonRetrofitNoCache().create(ApiGameServiceBk.class)
                .getimmediateListBkIO(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }


    public static void getimmediateCalendar(int tab_type,
                                            DefaultObserver<List<DataBkBean>> observer) {
        // Only tab_type comes from the caller; sport_type is always 2. For example, tab_type 1
        // sends tab_type 1 and sport_type 2.
        Map map = new HashMap<>();
        map.put("tab_type", tab_type);
        map.put("sport_type", 2);
        getGsonRetrofitNoCache().create(ApiGameServiceBk.class)
                .getimmediateCalendar(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



}
