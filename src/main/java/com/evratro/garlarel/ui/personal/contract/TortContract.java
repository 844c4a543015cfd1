/*
 * Tort view callbacks: success with code, message and data, failure with code and message, and
 * onOssSuccess with a URL or onOssError.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.mvpbase.view.BaseView;

public interface TortContract {
    interface View extends BaseView {
        void showSuccess(int code, String msg, Object data);
        void onFailt(int code, String msg);
        void onOssSuccess(String url);
        void onOssError(int code, String msg);
    }
}
