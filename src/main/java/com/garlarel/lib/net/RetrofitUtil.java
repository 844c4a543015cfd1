package com.garlarel.lib.net;

import com.google.gson.Gson;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.net.interceptor.HttpCacheInterceptor;
import com.garlarel.lib.net.interceptor.HttpEventListener;
import com.garlarel.lib.net.interceptor.HttpHeaderInterceptor;
import com.garlarel.lib.net.interceptor.SpeedInterceptor;
import com.garlarel.lib.net.interceptor.converter.MyConverterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Base of the *Retrofit wrappers: builds the Retrofit clients on HttpURL.getBaseUrl() with the
 * app's headers, the envelope converter and the RxJava2 call adapter, and turns request
 * parameters into JSON bodies. The clients are rebuilt when the base address changes.
 */
public class RetrofitUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final long TIMEOUT = 30000;
    private static final Gson gson = new Gson();

    private static OkHttpClient mCacheClient;
    private static OkHttpClient mNoCacheClient;
    private static OkHttpClient mH5Client;
    private static Retrofit mRetrofit;
    private static Retrofit mRetrofitNoCache;
    private static Retrofit mRetrofitH5;
    private static String mBaseUrl;

    /**
     * Retrofit on the client with the HTTP cache and offline cache handling.
     */
    public static synchronized Retrofit getGsonRetrofit() {
        checkBaseUrl();
        if (mRetrofit == null) {
            mRetrofit = newBuilder(getCacheClient()).build();
        }
        return mRetrofit;
    }

    /**
     * Retrofit on the client without any caching.
     */
    public static synchronized Retrofit getGsonRetrofitNoCache() {
        checkBaseUrl();
        if (mRetrofitNoCache == null) {
            mRetrofitNoCache = newBuilder(getNoCacheClient()).build();
        }
        return mRetrofitNoCache;
    }

    /**
     * Retrofit on the plain H5 client, for the H5 package and app file downloads.
     */
    public static synchronized Retrofit getGsonRetrofith5() {
        checkBaseUrl();
        if (mRetrofitH5 == null) {
            mRetrofitH5 = newBuilder(getOkHttpH5Instance()).build();
        }
        return mRetrofitH5;
    }

    /**
     * A fresh builder on the no-cache client, for callers that build their own Retrofit.
     */
    public static Retrofit.Builder baseRetrofit() {
        return newBuilder(getNoCacheClient());
    }

    /**
     * Client for the requests the H5 pages make and for file downloads (they bring their own
     * headers); it reports each download's result and timing for the speed test (SpeedFragment).
     */
    public static synchronized OkHttpClient getOkHttpH5Instance() {
        if (mH5Client == null) {
            mH5Client = new OkHttpClient.Builder()
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new SpeedInterceptor(true))
                    .eventListenerFactory(HttpEventListener.FACTORY)
                    .build();
        }
        return mH5Client;
    }

    /**
     * Callers pass request maps of any key type, or a whole request bean.
     */
    public static RequestBody toJsonBody(Object body) {
        return RequestBody.create(JSON, gson.toJson(body));
    }

    public static RequestBody getJsonBody(String json) {
        return RequestBody.create(JSON, json);
    }

    private static Retrofit.Builder newBuilder(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(HttpURL.getBaseUrl())
                .addConverterFactory(MyConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    private static void checkBaseUrl() {
        String baseUrl = HttpURL.getBaseUrl();
        if (!baseUrl.equals(mBaseUrl)) {
            mBaseUrl = baseUrl;
            mRetrofit = null;
            mRetrofitNoCache = null;
            mRetrofitH5 = null;
        }
    }

    private static synchronized OkHttpClient getCacheClient() {
        if (mCacheClient == null) {
            File cacheDir = new File(BaseManager.getInstance().getContext().getCacheDir(), "cache");
            mCacheClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HttpHeaderInterceptor())
                    .addInterceptor(new SpeedInterceptor())
                    .addNetworkInterceptor(new HttpCacheInterceptor())
                    .eventListenerFactory(HttpEventListener.FACTORY)
                    .cache(new Cache(cacheDir, 100 * 1024 * 1024))
                    .build();
        }
        return mCacheClient;
    }

    private static synchronized OkHttpClient getNoCacheClient() {
        if (mNoCacheClient == null) {
            mNoCacheClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HttpHeaderInterceptor())
                    .addInterceptor(new SpeedInterceptor(true))
                    .eventListenerFactory(HttpEventListener.FACTORY)
                    .build();
        }
        return mNoCacheClient;
    }
}
