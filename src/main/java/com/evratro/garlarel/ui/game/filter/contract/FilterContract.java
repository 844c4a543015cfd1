/*
 * Declares the callbacks a filter screen's view receives: group lists for the plain and index
 * filters, each with a message, and per-position success and failure notices that carry an id.
 */
package com.evratro.garlarel.ui.game.filter.contract;

import com.evratro.garlarel.ui.game.filter.bean.GameFilterAllBean;
import com.evratro.garlarel.ui.game.filter.bean.GameFilterIndexAllBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface FilterContract {
    interface View extends BaseView {

        void refishData(List<GameFilterAllBean> list, String msg);

        void refishDataIndex(List<GameFilterIndexAllBean> list, String msg);

        void showSuccess(int position, String id);

        void onFailt(int position, String id);


    }

}
