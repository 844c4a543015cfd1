package com.evratro.garlarel.common;

import android.content.Context;

import com.garlarel.lib.manager.oss.OSSConfig;

/**
 * Image upload entry point for the app screens. It hands each upload to the library's
 * com.garlarel.lib.manager.oss.OssManager with the given OSSConfig.
 */
public class OssManager {

    private static OssManager mInstance;

    private OSSConfig ossConfig;

    /**
     * Every call replaces the held config with the one passed in.
     */
    public static OssManager getInstance(OSSConfig ossConfig) {
        if (mInstance == null) {
            mInstance = new OssManager();
        }
        mInstance.ossConfig = ossConfig;
        return mInstance;
    }

    public void upload(Context context, int uploadIndex, String uploadFilePath, OnUploadListener onUploadListener) {
        com.garlarel.lib.manager.oss.OssManager.getInstance(ossConfig).upload(context, uploadIndex, uploadFilePath, onUploadListener);
    }

    public interface OnUploadListener extends com.garlarel.lib.manager.oss.OssManager.OnUploadListener {
    }
}
