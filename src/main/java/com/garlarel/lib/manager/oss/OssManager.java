/*
 * Uploads a local image or video to Alibaba Cloud OSS and reports progress, the public URL or
 * failure through an OnUploadListener. A single shared instance comes from getInstance, which
 * installs the given OSSConfig on every call. Each upload builds a fresh client from that config,
 * compresses the file with Luban, names it with a random 32-character key under image/ or video/,
 * and starts an asynchronous put. The setup work runs on an RxJava io thread; later results arrive
 * through the OSS SDK callbacks.
 */
package com.garlarel.lib.manager.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.Config;
import com.garlarel.lib.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Random;

import top.zibin.luban.Luban;

public class OssManager {

    /**
     * Shared instance, created lazily under the class lock in getInstance.
     */
    private static OssManager mInstance;

    /**
     * Holds the client last built by getOSS; replaced on every upload.
     */
    private OSS mOSS;

    /**
     * 基本地址
     */
    private OSSConfig ossConfig;

    /**
     * Every call, first or later, replaces the config used by all subsequent uploads, so the last
     * caller wins. A null config makes getOSS throw on the next upload before the try block, so
     * the listener's onFailure is not called.
     */
    public static OssManager getInstance(OSSConfig ossConfig) {
        if (mInstance == null) {
            synchronized (OssManager.class) {
                if (mInstance == null)
                    mInstance = new OssManager();
                mInstance.setOssConfig(ossConfig);
            }
        } else {
            mInstance.setOssConfig(ossConfig);
        }
        return mInstance;
    }

    /**
     * ossConfig is read again in onSuccess, so changing it while a put is in flight changes the
     * prefix of that upload's result URL.
     */
    public void setOssConfig(OSSConfig ossConfig) {
        this.ossConfig = ossConfig;
    }


    /**
     * Builds a new client from the current config each time, with 15-second connect and socket
     * timeouts, at most 10 concurrent requests and 2 retries. It uses BaseManager's context, not
     * the context passed to upload.
     */
    private OSS getOSS() {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider
                (ossConfig.getAccess_key_id(), ossConfig.getAccess_key_secret(), ossConfig.getSecurity_token());
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时时间
        conf.setConnectionTimeout(15 * 1000);
        //Socket超时时间
        conf.setSocketTimeout(15 * 1000);
        //最大并发请求数
        conf.setMaxConcurrentRequest(10);
        //失败后最大重试次数
        conf.setMaxErrorRetry(2);
        mOSS = new OSSClient(BaseManager.getInstance().getContext(), ossConfig.getEndpoint(), credentialProvider, conf);
        return mOSS;
    }

    /**
     * Type 0 selects a .png key under image/.
     */
    public void upload(Context context, int uploadIndex, String uploadFilePath, OnUploadListener onUploadListener) {
        uploadImg(context, uploadIndex, uploadFilePath, onUploadListener, 0);
    }

    /**
     * Any non-zero type selects a .mp4 key under video/, yet the file still passes through the
     * same Luban step.
     */
    public void uploadVoid(int type, Context context, int uploadIndex, String uploadFilePath, OnUploadListener onUploadListener) {
        uploadImg(context, uploadIndex, uploadFilePath, onUploadListener, type);
    }


    /**
     * uploadIndex is returned unchanged in every callback, so one listener can tell several
     * uploads apart.
     */
    public interface OnUploadListener {

        /**
         * uploadFilePath is the caller's original path, not the compressed copy.
         */
        void onSuccess(int uploadIndex, String uploadFilePath, String resultPath);

        void onFailure(int uploadIndex);

        void onProgress(final int uploadIndex, long currentSize, long totalSize);

    }

    /**
     * Two map steps run on the io thread: build the client, then compress and start the put. The
     * emitted compressed path is dropped, because subscribe() has no consumer.
     */
    public void uploadImg(Context context, int uploadIndex, String uploadFilePath, OnUploadListener onUploadListener, int isType) {
        // The context only seeds the stream; nothing downstream reads it.
        Observable.just(context).map(new Function<Context, OSS>() {
            @Override
            public OSS apply(Context context) throws Exception {
                return getOSS();
            }
        }).map(new Function<OSS, String>() {
            @Override
            public String apply(OSS oss) throws Exception {
                // The compression target directory must exist before Luban writes into it.
                FileUtils.makeRootDirectory(Config.IMG_COMPRESS_CACHE);
                // Stays the original path when Luban returns no file.
                String cpath = uploadFilePath;
                // An exception from compression or request setup is printed and reported to
                // onUploadListener through onFailure.
                try {
                    // Runs synchronously; ignoreBy(500) leaves files under 500 KB uncompressed.
                    List<File> files = Luban.with(BaseManager.getInstance().getContext())
                            .load(uploadFilePath)
                            .ignoreBy(500)
                            .setTargetDir(Config.IMG_COMPRESS_CACHE)
                            .get();
                    if (files.size() > 0) {
                        cpath = files.get(0).getAbsolutePath();
                    }
                    int type = isType;
                    // Key = uplode_dir + image/ or video/ + 32 random letters or digits +
                    // extension, e.g. "up/" + "image/" + 32 characters + ".png".
                    PutObjectRequest put = new PutObjectRequest(ossConfig.getBucket_name(), ossConfig.getUplode_dir() + getUUIDByRules32Image(type), cpath);
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            // Progress is reported only when a listener was given.
                            if (onUploadListener == null) {
                                return;
                            }
                            onUploadListener.onProgress(uploadIndex, currentSize, totalSize);
                        }
                    });
                    // 异步上传时可以设置回调
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            if (onUploadListener == null) {
                                return;
                            }
                            // 服务器只返回对象key，需要拼接资源地址前缀
                            String oss_url=ossConfig.getResource_url()+"/"+request.getObjectKey();
                            Log.i("OSS",oss_url);
                            onUploadListener.onSuccess(uploadIndex, uploadFilePath, oss_url);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // Either exception may be null; both are logged before the listener is
                            // told.
                            if (serviceException != null) {
                                serviceException.printStackTrace();
                            }
                            if (clientException != null) {
                                clientException.printStackTrace();
                            }
                            Log.i("OSS onFailure", serviceException + "   间隔  " + clientException);
                            if (onUploadListener == null) {
                                return;
                            }
                            onUploadListener.onFailure(uploadIndex);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // This onFailure call comes from the io thread, not from an OSS callback.
                    if (onUploadListener != null) {
                        onUploadListener.onFailure(uploadIndex);
                    }
                }
                // The value returned here has no consumer.
                return cpath;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    /**
     * 生成32位随机文件名，type为0时为图片，否则为视频
     *
     * @param type
     * @return
     */
    public static String getUUIDByRules32Image(int type) {

        // 1、UUID生成时不能有“-” 字符。
        // 2、UUID生成长度不能大于32个字符（eg:aaa.jpg中aaa就是UUID）。
        StringBuffer buffer = null;
        // Draws 32 characters uniformly from the 62 letters and digits with java.util.Random,
        // giving 62^32 possible names with no dashes.
        try {
            buffer = new StringBuffer();
            String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            Random random = new Random();
            for (int i = 0; i < 32; i++) {
                int number = random.nextInt(base.length());
                buffer.append(base.charAt(number));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String type1=null;
        String filePath1=null;
        // Only 0 means image; every other value, negatives included, gives "video/" + 32
        // characters + ".mp4".
        if (type==0) {
            type1=".png";
            filePath1="image/";
        }else {
            type1=".mp4";
            filePath1="video/";
        }

        if (buffer == null) {
            return filePath1 + "getUUIDByRules32Image" + type1;
        }
        return filePath1 +buffer+type1;
    }
}
