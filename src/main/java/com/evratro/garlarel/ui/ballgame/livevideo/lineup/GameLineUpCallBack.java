/*
 * Declares the callback through which the lineup presenter hands a match's lineup data, or a
 * failure code and message, back to its view.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup;

import com.evratro.mvpbase.view.BaseView;

/**
 * <p>
 * 比赛阵容(赛事资料)
 */
public interface GameLineUpCallBack {

    public interface View extends BaseView {
        /**
         * 获取阵容数据成功
         *
         * @param data
         */
        void onGetGameLineUpSuccess(GetGameLineUpResp data);


        void onFaile(int what, String msg, int responsecode);
    }
}
