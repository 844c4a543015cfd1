/*
 * Declares download callbacks for success, failure, and progress passed as an int.
 */
package com.evratro.garlarel.download;

public interface OnDownLoadListener {
    /**
     * 下载成功
     */
    void onDownloadSuccess();

    /**
     * 下载进度
     *
     * @param progress
     */
    void onDownloading(int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed();

}
