/*
 * Contract whose View receives either a failure code and message, or a success code, message and
 * payload.
 */
package com.evratro.mvpbase.presenter;

import com.evratro.mvpbase.view.BaseView;

/**
 * describe：成功失败的契约对象
 */
public interface SuccessContract {
    interface View extends BaseView {
        void onFailt(int code, String msg);

        void showSuccess(int code, String msg, Object t);
    }
}
