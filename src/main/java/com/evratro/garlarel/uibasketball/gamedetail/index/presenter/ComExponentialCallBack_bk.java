package com.evratro.garlarel.uibasketball.gamedetail.index.presenter;

import com.evratro.garlarel.uibasketball.gamedetail.index.bean.ComExponentialResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

/**
 * Callback contract a view implements to get this presenter's results: a failure with code,
 * message and type, the game's index groups, or one company's paged response tagged with its
 * pan_id.
 */
public interface ComExponentialCallBack_bk {
    interface View extends BaseView {
        void onFaile(int code, String message, int type);
        void onGameExponentialCallBack(List<GameExponentialBean_bk> list);

        void onComExponentialCallBack(ComExponentialResp_bk data, int pan_id);
    }
}
