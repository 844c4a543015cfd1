/*
 * Declares the view contract for CareerPreSenter: one callback delivers the career response and
 * one reports a failure.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import com.evratro.mvpbase.view.BaseView;

public interface CareerCallBack {
    interface View extends BaseView {

        /**
         * 获取数据成功
         */
        void onGetPlayerCareerDataSuccess(GetPlayerCareerDataResp resp);

        /**
         * 失败
         */
        void onFaile(int type, String msg, int position);
    }
}
