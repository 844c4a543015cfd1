/*
 * Lists the view callbacks PostFanNewsPresenter uses: a success and failure pair for the
 * configuration fetch and another for the post.
 */
package com.evratro.garlarel.ui.find.presenter.pcallback;

import com.evratro.mvpbase.view.BaseView;

public interface FanPostCallBack {
    interface View extends BaseView {
        void onFanPostFaile(int code, String msg);

        void onFanPostSuccess();

        void onOssSuccess(String url);

        void onOssFaile(int code, String msg);
    }
}
