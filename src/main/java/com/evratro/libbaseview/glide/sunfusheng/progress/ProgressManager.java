/*
 * Registers one progress listener per image address and owns the OkHttpClient that Glide downloads
 * through. A network interceptor swaps each response body for a ProgressResponseBody keyed by the
 * request URL. As Glide reads that body, onProgress looks up the URL's listener and posts the
 * figures to the main thread. It drops the listener once the download is complete.
 */
package com.evratro.libbaseview.glide.sunfusheng.progress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * describe：按图片地址登记下载进度监听。Glide 的网络图片经 getOkHttpClient() 下载（见 ProgressAppGlideModule），
 * 读取响应体时按地址回调进度，下载完成后移除该地址的监听。
 */
public class ProgressManager {

    /**
     * Synchronized because OkHttp threads read it while other threads add and remove; there is one
     * listener per URL, and a later addListener replaces the earlier one.
     */
    private static final Map<String, OnProgressListener> listenersMap = Collections.synchronizedMap(new HashMap<String, OnProgressListener>());
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient okHttpClient;

    /**
     * Lazy creation under the class lock, so concurrent first calls still share one client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Response response = chain.proceed(request);
                            // A response without a body passes through unchanged.
                            if (response.body() == null) {
                                return response;
                            }
                            // The key is request.url().toString(), the normalised form OkHttp
                            // prints, so a listener must be registered under that exact string.
                            return response.newBuilder()
                                    .body(new ProgressResponseBody(request.url().toString(), response.body()))
                                    .build();
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }

    public static void addListener(String url, OnProgressListener listener) {
        if (url == null || listener == null) {
            return;
        }
        listenersMap.put(url, listener);
    }

    public static void removeListener(String url) {
        if (url == null) {
            return;
        }
        listenersMap.remove(url);
    }

    public static OnProgressListener getProgressListener(String url) {
        if (url == null) {
            return null;
        }
        return listenersMap.get(url);
    }

    private static void onProgress(final String url, final long bytesRead, final long totalBytes) {
        final OnProgressListener listener = getProgressListener(url);
        if (listener == null) {
            return;
        }
        // 500 of 2000 bytes gives 25 and not complete; 2000 of 2000 gives 100 and complete; an
        // unknown total of -1 gives 0 and never completes here.
        final int percentage = totalBytes > 0 ? (int) (bytesRead * 100 / totalBytes) : 0;
        final boolean isComplete = totalBytes >= 0 && bytesRead >= totalBytes;
        if (isComplete) {
            // Removed before the post, so later reads for this URL find no listener, while the
            // final local still delivers this last callback.
            removeListener(url);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(isComplete, percentage, bytesRead, totalBytes);
            }
        });
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody responseBody;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody responseBody) {
            this.url = url;
            this.responseBody = responseBody;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and cached, so every read passes through the same counting source.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(progressSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0;
                // Starts at -1, so the first read always reports.
                int lastPercentage = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long total = contentLength();
                    // At end of stream, total becomes the declared length, or the bytes counted
                    // when that is unknown. So reads of 1000 and 500 with no length report 0 once,
                    // then the end reports 1500 of 1500 as complete; a zero-length body reports 0
                    // of 0, which also counts as complete.
                    if (bytesRead == -1) {
                        total = total > 0 ? total : totalBytesRead;
                        totalBytesRead = total;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    int percentage = total > 0 ? (int) (totalBytesRead * 100 / total) : 0;
                    // 同一百分比只回调一次
                    if (percentage != lastPercentage) {
                        lastPercentage = percentage;
                        onProgress(url, totalBytesRead, total);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
