/*
 * Uploads a list of files in parallel on a fixed-size thread pool, one UploadFile task per item,
 * and relays each task's progress, finish and interruption to a single OnUploadListener on the
 * main thread. Each submitAll call builds its own batch state: a latch handed to every task, a
 * completed counter and a failed flag, shared only by that batch's callback objects. The listener
 * field is read when each posted message runs, so replacing it mid-batch sends later callbacks to
 * the new listener.
 */
package com.evratro.mvpbase.mvputils.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * describe：多线程上传一批文件到 OSS
 * 每个文件一个 UploadFile；全部成功后回调 onAllSuccess，任一失败回调一次 onAllFailed（之后不再回调 onAllSuccess）。
 * 回调都在主线程，index 为文件在列表中的位置。
 */
public class UploadOssUtil {

    private final ExecutorService executorService;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a listener set from any thread is seen by the runnables posted to the main
     * thread.
     */
    private volatile OnUploadListener onUploadListener;

    public UploadOssUtil(int threadCount) {
        // Core and maximum size are both threadCount and the queue is unbounded, so at most
        // threadCount uploads run at once and the rest wait in order; threadCount must be at least
        // 1 or the constructor throws IllegalArgumentException.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threadCount, threadCount,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // 空闲线程超时后自动退出，实例被丢弃后不会留下常驻线程
        pool.allowCoreThreadTimeOut(true);
        executorService = pool;
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    /**
     * @param config common/getsts 返回的加密 OSS 配置
     */
    public void submitAll(Context context, String config, final ArrayList<ImgVideoBean> list) {
        // The count equals the number of items and the latch is only handed to the UploadFile
        // tasks; this method never waits on it.
        final CountDownLatch downLatch = new CountDownLatch(list.size());
        final AtomicInteger done = new AtomicInteger();
        final AtomicBoolean failed = new AtomicBoolean(false);
        // An empty list starts no task and reports success straight away, still through the main
        // thread.
        if (list.isEmpty()) {
            postAllSuccess();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so each callback reports the list position of its own
            // item.
            final int index = i;
            ImgVideoBean bean = list.get(i);
            executorService.execute(new UploadFile(context, config, downLatch, bean.getPath(), bean.getType(),
                    new OnThreadResultListener() {
                        @Override
                        public void onFinish(final String url) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (onUploadListener != null) {
                                        onUploadListener.onThreadFinish(index, url);
                                    }
                                }
                            });
                            // 主线程按投递顺序执行，onAllSuccess 一定在最后一个 onThreadFinish 之后
                            if (done.incrementAndGet() == list.size() && !failed.get()) {
                                // Only the finish whose increment reaches list.size() gets here,
                                // and only if no task has failed; list.size() is read again at
                                // each finish, so the list must not change size while the batch
                                // runs.
                                postAllSuccess();
                            }
                        }

                        @Override
                        public void onInterrupted() {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (onUploadListener != null) {
                                        onUploadListener.onThreadInterrupted(index);
                                    }
                                }
                            });
                            // compareAndSet lets only the first failure post onAllFailed; a second
                            // failure still gets its own onThreadInterrupted but no second
                            // onAllFailed.
                            if (failed.compareAndSet(false, true)) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (onUploadListener != null) {
                                            onUploadListener.onAllFailed();
                                        }
                                    }
                                });
                            }
                            // Counted after the flag is set, so a finish that brings the total to
                            // the list size sees the failure; e.g. with three items where the
                            // second fails, the third finish reaches 3 but no success is posted.
                            done.incrementAndGet();
                        }

                        @Override
                        public void onProgressChange(final int progress) {
                            // Every progress change becomes its own main-thread message.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (onUploadListener != null) {
                                        onUploadListener.onThreadProgressChange(index, progress);
                                    }
                                }
                            });
                        }
                    }));
        }
    }

    private void postAllSuccess() {
        post(new Runnable() {
            @Override
            public void run() {
                if (onUploadListener != null) {
                    onUploadListener.onAllSuccess();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        // The handler is bound to the main looper, so every listener method runs on the main
        // thread in the order the posts were made.
        mainHandler.post(runnable);
    }
}
