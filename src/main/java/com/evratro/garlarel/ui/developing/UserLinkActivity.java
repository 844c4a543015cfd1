/*
 * Shows an image fetched from a server, plus the install channel read from the package file.
 * initData requests an image path with the token stored under "TOKEN", and Glide then loads that
 * path, with the token appended, into img_link. The request goes through a Retrofit instance built
 * on each call. Its base URL comes from preferences, and its OkHttp client adds header, logging
 * and caching interceptors over a disk cache.
 */
package com.evratro.garlarel.ui.developing;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.net.interceptor.HttpCacheInterceptor;
import com.garlarel.lib.net.interceptor.HttpHeaderInterceptor;
import com.garlarel.lib.net.interceptor.LoggingInterceptor;
import com.garlarel.lib.net.interceptor.converter.MyConverterFactory;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.channel.ChannelHelper;
import com.evratro.garlarel.model.service.ApiStoresService;
import com.evratro.mvpbase.view.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * <p>Title:UserLinkActivity </p>
 * <p>Description:  关系绑定</p>
 */

public class UserLinkActivity extends BaseActivity {
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.img_link)
    ImageView img_link;
    @BindView(R.id.textview)
    TextView textview;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_link;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("关系绑定");
        // The request is asynchronous, so setTextview runs at once without waiting for it.
        getImagePath();
        setTextview();

    }

    private void setTextview() {
        // Reads the channel from the installed APK's path, then both displays it and shows it as a
        // toast.
        String channel = ChannelHelper.getChannel(getApplicationContext().getPackageResourcePath());
        textview.setText(channel);
        showToast(channel);

    }

    private void getImagePath() {
        final String token = SPfUtil.getInstance().getString("TOKEN");

        getLinkImgPath(token, new DefaultObserver<String>() {
            @Override
            public void onSuccess(ResponseResult<String> responseResult) {
                String path = responseResult.getData();
                LogUtil.i("getImagePath", path);

                ImageLoaderHelper.loadImageByGlide(img_link, path + "?token=" + token, -1, null);
            }

            @Override
            public void onException(int i, String errorMsg) {
                // On failure only a toast is shown, and img_link keeps whatever the layout gave
                // it.
                showToast(errorMsg);
            }
        });

    }


    /**
     * Builds a new client on every call. The work runs on the IO scheduler and the callbacks
     * arrive on the main thread, so they may update views.
     */
    public static void getLinkImgPath(String token, DefaultObserver<String> defaultObserver) {
        baseRetrofit().build()
                .create(ApiStoresService.class).getLinkImgPath(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultObserver);


    }


    /**
     * Returns an unbuilt builder so callers can add options before build(). Retrofit rejects a
     * base URL whose path does not end in "/", so a value stored under "user_link_url" must end
     * that way.
     */
    public static Retrofit.Builder baseRetrofit() {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(getOKhttpBuilder().build());
        builder.baseUrl(SPfUtil.getInstance().getString("user_link_url", "http://10.0.3.193:1111/"));
        builder.addConverterFactory(MyConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder;
    }


    /**
     * The cache interceptor is added as a network interceptor, so OkHttp does not run it for
     * responses served from the cache.
     */
    private static OkHttpClient.Builder getOKhttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().
                retryOnConnectionFailure(true).
                readTimeout(30000, TimeUnit.MILLISECONDS).
                connectTimeout(30000, TimeUnit.MILLISECONDS).
                addInterceptor(new HttpHeaderInterceptor()).
                addInterceptor(new LoggingInterceptor()).
                addNetworkInterceptor(new HttpCacheInterceptor()).
                cache(getCache());

        return builder;
    }

    /**
     * 数据请求缓存
     */
    private static Cache getCache() {
        // The cache lives in the "cache" folder of the app cache directory and is capped at 100 *
        // 1024 * 1024 = 104,857,600 bytes.
        File httpCacheDirectory = new File(BaseManager.getInstance().getContext().getCacheDir(), "cache");
        return new Cache(httpCacheDirectory, 100 * 1024 * 1024);
    }


}
