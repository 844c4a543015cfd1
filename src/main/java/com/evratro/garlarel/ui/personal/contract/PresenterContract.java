/*
 * View callbacks: showSuccess and upDataSuccess bring a code, message and data, onFailt and
 * upError bring failures, onOssSuccess gives a URL, and onOssFaile gives a code and message.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.mvpbase.view.BaseView;

public interface PresenterContract {
    interface View extends BaseView {
        void showSuccess(int code, String msg, Object data);

        public void onFailt(int code, String msg);


        public void onOssFaile(int code, String msg);

        public void onOssSuccess(String url);

        public void upError(int code, String msg);

        void upDataSuccess(int code, String msg, Object data);
    }
}
