/*
 * Feedback view callbacks: onFailt for a failed request, onOssSuccess with a URL or onOssError,
 * siteInfoSuccess or siteInfoError, and showSuccess carrying a code, message and untyped data.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.mvpbase.view.BaseView;

public interface FeedBackContract {
    interface View extends BaseView {
         void onFailt(int code, String msg);
        void onOssSuccess(String url);
        void onOssError(int code, String msg);
        void siteInfoSuccess(int code, String msg, Object data);
        void showSuccess(int code, String msg, Object data);
        void siteInfoError(int code, String msg);

    }
}
