/*
 * Contract the team detail view implements; the presenter calls onGetTeamInfoSuccess with the
 * result, or onFaile with the error code, the message and tag 0.
 */
package com.evratro.garlarel.ui.teamdetail;

import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.evratro.mvpbase.view.BaseView;

public interface TeamInfoCallBack {

    interface View extends BaseView {
        /**
         * 获取球队信息成功回调
         * @param infoBean
         */
        void onGetTeamInfoSuccess(GetTeamInfoBean infoBean);

        void onFaile(int code,String msg,int tag);

    }
}
