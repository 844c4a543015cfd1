/*
 * Contract through which the presenter sends live entries, or a failure code and message, back to
 * the view.
 */
package com.evratro.garlarel.ui.ballgame.livevideo;

import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface LiveCallBack {


    interface View extends BaseView {
        void onFaile(int code,String message,int tag);

        void onGetLiveDatas(List<BallGameLiveBean> data,int tag);
    }
}
