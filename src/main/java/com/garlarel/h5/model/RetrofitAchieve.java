/*
 * Static entry points that build ApiStoresService from Retrofit instances supplied by the
 * RetrofitUtil parent and start its calls. The two download methods return a Call that has not
 * been executed, for the caller to execute or enqueue and then close its body. The offline list
 * request is subscribed here instead, running on the io scheduler and delivering its result to the
 * observer on the Android main thread.
 */
package com.garlarel.h5.model;

import com.garlarel.h5.bean.H5InfoBean;
import com.garlarel.lib.net.RetrofitUtil;
import com.garlarel.lib.net.interceptor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RetrofitAchieve extends RetrofitUtil {
    /**
     * 提升文件（App安装文件）
     * @param url
     * @return
     */
    public static Call<ResponseBody> appUpdate(String url) {
        return getGsonRetrofith5().create(ApiStoresService.class).appUpdate(url);
    }

    /**
     * 下载文件
     * @param url
     * @return
     */
    public static Call<ResponseBody> downLoadRnRes(String url) {
        return getGsonRetrofith5().create(ApiStoresService.class).downLoadRnRes(url);
    }

    /**
     *获取h5离线包（强制）
     */
    public static void getH5Offline(DefaultObserver<List<H5InfoBean>> observer) {
        getGsonRetrofitNoCache().create(ApiStoresService.class).getH5Offline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
