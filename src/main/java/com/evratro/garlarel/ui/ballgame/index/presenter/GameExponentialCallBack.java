/*
 * Declares the callbacks a view implements to receive a list of game index entries, or a failure
 * with code, message and tag.
 */
package com.evratro.garlarel.ui.ballgame.index.presenter;

import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface GameExponentialCallBack {
    interface View extends BaseView {
        void onFaile(int code, String msg, int what);
        void onGameExponentialCallBack(List<GameExponentialBeanNew> data);
    }
}
