/*
 * Contract for the lineup view; GetTeamLineUpPresenter calls onGetTeamLineUpSuccess with the
 * lineup, or onFaile with the code, the message and tag 0.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import com.evratro.mvpbase.view.BaseView;

public interface TeamLineUpCallBack {

    interface View extends BaseView {

        void onFaile(int code,String msg,int tag);
        /**
         * 获取球队确定阵容成功
         * @param lineUpResp
         */
        public void onGetTeamLineUpSuccess(GetTeamLineUpResp lineUpResp);

    }
}
