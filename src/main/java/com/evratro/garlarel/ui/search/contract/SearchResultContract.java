/*
 * Declares view callbacks for the search-results screen: success and failure, each with a code and
 * message, plus a new list of NewInfoBean results.
 */
package com.evratro.garlarel.ui.search.contract;

import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface SearchResultContract {
    interface View extends BaseView {

        void showSuccess(int code, String msg);

        void onFailt(int code, String msg);

        void refishResultData(List<NewInfoBean> lists);

    }
}
