/*
 * Logs each request's method, URL and headers before passing it on, then logs the response URL,
 * elapsed time, status and body text, leaving the caller an unread response.
 */
package com.garlarel.lib.net.interceptor;

import com.garlarel.lib.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 打印请求与返回的日志（返回内容最多读 1 MiB，不消耗原始内容）
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "net";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.nanoTime();
        LogUtil.i(TAG, "发送请求 %s %s%n%s", request.method(), request.url(), request.headers());
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB into a separate body, so a larger body is logged cut short
        // while the original stays unconsumed.
        ResponseBody peekBody = response.peekBody(1024 * 1024);
        LogUtil.i(TAG, "返回数据 %s 耗时:%sms 状态:%d%n%s", response.request().url(),
                (System.nanoTime() - startTime) / 1e6d, response.code(), peekBody.string());
        return response;
    }
}
