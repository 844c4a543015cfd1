/*
 * Callback with one success signal and one failure signal, carrying no data.
 */
package com.evratro.mvpbase.mvputils.oss;

public interface OnAllThreadResultListener {
    void onSuccess();

    void onFailed();
}
