/*
 * Declares the view side of an MVP contract: showing and hiding progress, receiving a page of
 * AttentionBean results, and failure or success callbacks keyed by an operation code.
 */
package com.evratro.modulecollection.gamefragment;

import com.garlarel.lib.bean.game.AttentionBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CProContract {
    interface View extends BaseView {

        void showProgress();

        void hideProgress();

        void refishData(List<AttentionBean> attention, int page);

        void onFailt(int opCode, String error);

        void showSuccess(int opCode, String msg);
    }
}
