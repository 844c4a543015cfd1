/*
 * Creates ApiStoresService from the inherited Retrofit factories. The download methods return
 * unexecuted Calls for the caller to run, while getLanguageList sends its request itself and
 * delivers the result to the given observer.
 */
package com.garlarel.modulelanguage.model;

import com.garlarel.lib.net.HttpURL;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.modulelanguage.bean.LgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RetrofitAchieve extends RetrofitUtil {

    public static Call<ResponseBody> appUpdate(String url) {
        return getGsonRetrofit().create(ApiStoresService.class).appUpdate(url);
    }

    public static Call<ResponseBody> downLoadRnRes(String url) {
        return getGsonRetrofit().create(ApiStoresService.class).downLoadRnRes(url);
    }

    /**
     * 获取语言列表
     */
    public static void getLanguageList(DefaultObserver<List<LgBean>> observer) {
        Map<String, Object> map = new HashMap<>();
        // generate_type is 2 when the configured base URL contains this host and 1 otherwise.
        if (HttpURL.getBaseUrl().contains("api.livedata.example")) {
            map.put("generate_type", 2);
        } else {
            map.put("generate_type", 1);
        }
        // The request runs on the IO scheduler and the observer is called on the Android main
        // thread, so it may touch views.
        getGsonRetrofitNoCache().create(ApiStoresService.class).getLanguageList(toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
