/*
 * Logs each request and response, reports the outcome as a SpeedBean on the event bus, and keeps a
 * text cache of POST responses. Offline, every request is sent with cache-only headers, and a POST
 * is answered from CacheManager under a key made of its address plus body text. Online, POST
 * responses are stored under that same key. Passing true to the constructor turns both cache paths
 * off.
 */
package com.garlarel.lib.net.interceptor;

import com.garlarel.lib.net.bean.SpeedBean;
import com.garlarel.lib.net.interceptor.cache.CacheManager;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.NetworkUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

public class SpeedInterceptor implements Interceptor {
    private final Charset UTF8 = Charset.forName("UTF-8");

    public SpeedInterceptor() {
    }

    private boolean offlineNoCache = false;

    public SpeedInterceptor(boolean offlineNoCache) {
        this.offlineNoCache = offlineNoCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Fallback key, unique per call, used if reading the body fails so that no cached entry
        // matches.
        String urlAndBody = "" + System.nanoTime();
        // Nanoseconds; the response log divides the difference by 1e6 to get milliseconds.
        long requestStartMillis = System.nanoTime();
        String body = null;
        Request request = chain.request();
        if (!NetworkUtils.isConnected() && !offlineNoCache) {
            // only-if-cached with unlimited max-stale lets OkHttp's own cache answer with any
            // stored entry, however old.
            request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "private,only-if-cached,max-stale=" + Integer.MAX_VALUE)
                    .build();
        }
        try {
            Charset charset = UTF8;
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Uses the body's declared charset, falling back to UTF-8.
                    charset = contentType.charset(UTF8);
                }
                body = buffer.readString(charset);
            }

            // With no body the key ends in the text "null", e.g. the address followed by null.
            urlAndBody = request.url() + body;
            LogUtil.i("net", "发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s", request
                    .method(), request.url(), request.headers(), body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Response originalResponse = chain.proceed(request);
        // Offline POST: serve the cached response if there is one
        if ("POST".equals(request.method()) && !NetworkUtils.isConnected() && !offlineNoCache) {
            String cacheResponse = CacheManager.getInstance().getCache(urlAndBody);
            // With no cached entry, the offline network response is returned unchanged.
            if (cacheResponse == null) return originalResponse;
            originalResponse = originalResponse.newBuilder()
                    .code(200)
                    .message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json; charset=UTF-8"),
                            cacheResponse.getBytes()))
                    .build();
        }

        LogUtil.i("net", "发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                request.method(), request.url(), request.headers(), body);
        // Copies up to 1 MiB without consuming the body, so the caller can still read it in full.
        ResponseBody peekReponseBody = originalResponse.peekBody(1024 * 1024);
        // Host plus encoded path only, without scheme or query.
        String url = request.url().host() + request.url().encodedPath();
        String response = peekReponseBody.string();
        // Paths containing .apk log a placeholder instead of the body text.
        if (url.contains(".apk") && !url.contains(".png") && !url.contains(".jpg") && !url.contains(".gif") && !url.contains(".zip")) {
            response = "文件下载包";
        }
        LogUtil.i("net测速1", String.format(
                "返回数据:%n url:%s %n 耗时:%s %n %s %n %d"
                , originalResponse.request().url()
                , "" + ((double) (System.nanoTime() - requestStartMillis) / 1e6d)
                , response
                , originalResponse.code()));
        // A 200 posts an empty message; other codes carry the response text.
        if (originalResponse.code() == 200) {
            EventBus.getDefault().post(new SpeedBean(originalResponse.code(), "", url));

        } else {
            EventBus.getDefault().post(new SpeedBean(originalResponse.code(), response, url));
        }
        // The stored text is the peeked copy, so responses over 1 MiB are cached cut short.
        if ("POST".equals(request.method()) && NetworkUtils.isConnected() && !offlineNoCache && !url.contains(".apk") && !url.contains(".png") && !url.contains(".jpg") && !url.contains(".gif"))
            CacheManager.getInstance().putCache(urlAndBody, response);
        return originalResponse;
    }

}
