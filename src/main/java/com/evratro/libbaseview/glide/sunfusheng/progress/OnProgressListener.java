/*
 * Receives image download progress; ProgressManager calls it on the main thread.
 */
package com.evratro.libbaseview.glide.sunfusheng.progress;

/**
 * describe：图片下载进度回调（主线程）
 */
public interface OnProgressListener {
    void onProgress(boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
