/*
 * Declares the callbacks a view implements to receive one company's index result along with the
 * company id it was requested for, a list of game index entries, or a failure with code, message
 * and tag.
 */
package com.evratro.garlarel.ui.ballgame.index.presenter;

import com.evratro.garlarel.ui.ballgame.index.bean.ComExponentialResp;
import com.evratro.garlarel.ui.ballgame.index.bean.GameExponentialBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface ComExponentialCallBack {
    interface View extends BaseView {
        void onFaile(int code, String msg, int what);
        void onGameExponentialCallBack(List<GameExponentialBean> data);
        void onComExponentialCallBack(ComExponentialResp resp, int companyId);
    }
}
