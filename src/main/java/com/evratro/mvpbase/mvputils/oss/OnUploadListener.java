/*
 * Indexed per-item progress, finish and interrupt events, plus overall success and failure
 * signals.
 */
package com.evratro.mvpbase.mvputils.oss;

public interface OnUploadListener {
    void onThreadProgressChange(int index, int progress);

    void onThreadFinish(int index, String url);

    void onThreadInterrupted(int index);

    void onAllSuccess();

    void onAllFailed();
}
