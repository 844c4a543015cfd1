/*
 * Declares the view callbacks of the search-history screen: success and failure, each with a code
 * and message, plus delivery of new autocomplete, history and hot lists.
 */
package com.evratro.garlarel.ui.search.contract;

import com.evratro.garlarel.ui.search.bean.SearchBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface HistroyContract {
    interface View extends BaseView {

        void showSuccess(int code, String msg);

        void onFailt(int code, String msg);

        void refishAutoResult(List<String> lists);

        void refishHistoryData(List<SearchBean> lists);

        void refishHotData(List<SearchBean> lists);
    }
}
