/*
 * Uploads one file and reports to an OnThreadResultListener. uploadOss decrypts the config string
 * with AESUtil into an OSSConfig and hands the file and mType to OssManager. Progress becomes a
 * 0–100 percent, and success counts down the shared CountDownLatch before passing on the URL.
 * Failure, or an exception thrown by uploadOss, reports onInterrupted.
 */
package com.evratro.mvpbase.mvputils.oss;

import android.content.Context;

import com.garlarel.lib.manager.oss.OSSConfig;
import com.garlarel.lib.manager.oss.OssManager;
import com.evratro.mvpbase.mvputils.AESUtil;

import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class UploadFile implements Runnable {
    private CountDownLatch downLatch;
    private String fileName;
    private Random mRandom;
    private int percent = 0;
    private OnThreadResultListener listener;
    private Context mContext;
    private String mConfig;
    private int mType;

    public UploadFile(Context context,String config,CountDownLatch downLatch,String fileName,Integer type,OnThreadResultListener listener){
        this.downLatch = downLatch;
        this.fileName = fileName;
        this.listener = listener;
        mContext = context;
        this.mConfig = config;
        // Unboxes type, so a null Integer throws NullPointerException here in the constructor.
        this.mType = type;
       mRandom=new Random();
    }

    @Override
    public void run() {
        try{
            uploadOss(mContext, this.mConfig, fileName, downLatch);
        }catch (Exception e){
            listener.onInterrupted();
        }
    }

    public void uploadOss(Context context, String config, String file, CountDownLatch downLatch) {

        OSSConfig ossConfig = AESUtil.decodeOssData(config);
        // A config that decodes to null returns silently, with no listener call and no latch
        // count-down.
        if (ossConfig==null){
            return;
        }
        OssManager.getInstance(ossConfig).uploadVoid(mType,context,1,file, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int i, long current, long total) {
                // Uses long arithmetic, so 512 of 2048 gives 25. A total of 0 or less reports 0
                // rather than dividing by zero.
                percent = total > 0 ? (int) (current * 100 / total) : 0;
                listener.onProgressChange(percent);
            }

            @Override
            public void onSuccess(int i,String path, String url) {
                downLatch.countDown();
                listener.onFinish(url);

            }

            @Override
            public void onFailure(int i) {
                listener.onInterrupted();
            }
        });

    }
}
