/*
 * Per-upload callback: UploadFile reports percent progress, the finished URL, or an interruption
 * through it.
 */
package com.evratro.mvpbase.mvputils.oss;

public interface OnThreadResultListener {
    void onFinish(String url);

    void onInterrupted();

    void onProgressChange(int progress);
}
