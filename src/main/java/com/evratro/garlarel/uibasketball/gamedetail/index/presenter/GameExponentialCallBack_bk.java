/*
 * Narrower callback contract for views that only need the game's index list and failure reports.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index.presenter;

import com.evratro.garlarel.uibasketball.gamedetail.index.bean.GameExponentialBean_bk;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

/**
 * Description: <仅指数回调>
 */

public interface GameExponentialCallBack_bk {
    interface View extends BaseView {
        void onFaile(int code, String message,int type);
        void onGameExponentialCallBack(List<GameExponentialBean_bk> list);
    }
}
