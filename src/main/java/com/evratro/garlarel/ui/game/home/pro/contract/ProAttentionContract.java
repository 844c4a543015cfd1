/*
 * Declares the callbacks that a screen's view implements in an MVP setup: progress show and hide,
 * success and failure messages tagged with an int type, a list refresh with AttentionBean groups,
 * a status refresh from GameTeamsInfoResp, and a no-op signal.
 */
package com.evratro.garlarel.ui.game.home.pro.contract;

import com.garlarel.lib.bean.game.AttentionBean;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

/**
 * The outer interface only groups the nested View; no presenter side is declared here.
 */
public interface ProAttentionContract {
    /**
     * View 层实现这个功能
     */
    public interface View extends BaseView {

        /***************************数据相关***************************/
        //显示进度条
        void showProgress();

        //隐藏进度条
        void hideProgress();

        //成功
        void showSuccess(int type, String msg);

        //请求失败
        void onFailt(int type, String msg);

        /***************************数据相关***************************/


        /***************************页面相关***************************/

        //根据Model层传来的数据，进行页面刷新
        void refishData(List<AttentionBean> datas);

        //刷新状态
        void refreshState(GameTeamsInfoResp result);

        //无接口操作
        void notDo();

        /***************************页面相关***************************/


    }
}
