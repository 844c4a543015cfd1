package com.evratro.modulecollection.model;

import com.garlarel.lib.bean.collection.AllFollowBean;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.interceptor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Static wrappers for the collection and follow endpoints of ApiCollectionService. Each one turns
 * the request map into a JSON body, runs on IO and hands the result to the observer on the main
 * thread.
 */
public class CollectionAchieve extends RetrofitUtil {

    /*获取收藏列表*/
    public static void getAllFollowBean(Map<String, Object> request, DefaultObserver<AllFollowBean> observer) {
        getGsonRetrofitNoCache().create(ApiCollectionService.class)
                .getAllFollowBean(toJsonBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*获取关注的赛事列表*/
    public static void getleagueMatch(DefaultObserver<Object> observer, Map<String, Object> request) {
        getGsonRetrofitNoCache().create(ApiCollectionService.class)
                .getleagueMatch(toJsonBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*关注开关*/
    public static void toFollowOnOff(DefaultObserver<Object> observer, Map<String, Object> request) {
        getGsonRetrofitNoCache().create(ApiCollectionService.class)
                .toFollowOnOff(toJsonBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*提交收藏*/
    public static void summitCollections(Map<Object, Object> request, DefaultObserver<Object> observer) {
        // The request keys are plain strings; the map is typed Object by its caller.
        getGsonRetrofitNoCache().create(ApiCollectionService.class)
                .summitCollections(toJsonBody((Map) request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
